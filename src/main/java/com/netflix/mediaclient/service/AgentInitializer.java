/*
 * Indexes agents by name and builds a reverse map from each agent to the agents that declared a
 * dependency on it, so dependents can be looked up by the name of the agent they need. The
 * constructor rejects unknown dependency names; the validate methods then reject self, circular
 * and misdeclared dependencies. Agents meant to start on error are kept apart and left out of the
 * dependency-free starting set.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AgentInitializer {

    /**
     * Keyed by getAgentName; two agents with the same name leave only the later one.
     */
    private final Map<String, Agent> agentsByName = new HashMap<>();
    /**
     * Reverse edges: the key is a dependency's name, and the value lists the agents that declared
     * it, in declaration order.
     */
    private final Map<String, List<Agent>> dependentsByName = new HashMap<>();
    private final List<Agent> agentsToInitOnError = new ArrayList<>();
    /**
     * Scratch list for checkDependencies holding the agents on the current path of the walk; it is
     * cleared after each top-level dependency check.
     */
    private final List<Agent> dependencyPath = new ArrayList<>();

    AgentInitializer(List<Agent> agents, List<Agent> agentsToInitOnErrorList) {
        Log.debug("nf_AgentInitializer", "Created %d...", hashCode());

        // Only a null agents list is rejected here; a null agentsToInitOnErrorList fails at addAll
        // with a NullPointerException instead.
        if (agents == null) {
            throw new IllegalArgumentException("validateDependencies: agents list can not be null!");
        }

        Log.debug("nf_AgentInitializer", "Agents to initialize: %d", agents.size());

        for (Agent agent : agents) {
            agentsByName.put(agent.getAgentName(), agent);
        }

        agentsToInitOnError.addAll(agentsToInitOnErrorList);

        if (agentsToInitOnErrorList.isEmpty()) {
            Log.info("nf_AgentInitializer", "No agents to initialize on error...");
        }

        // Runs after every agent is indexed, so a dependency can name an agent listed later; for
        // example, if B depends on A, dependentsByName maps A to [B].
        for (Agent agent : agents) {
            for (String agentDependency : agent.getDependencies()) {
                final Agent dependency = agentsByName.get(agentDependency);
                if (dependency == null) {
                    throw new IllegalArgumentException("Service agent " + agentDependency + " is not found!");
                }

                dependentsByName.computeIfAbsent(dependency.getAgentName(), s -> new ArrayList<>())
                        .add(agent);

                Log.debug("nf_AgentInitializer", "Service %s added as alert dependency to service %s",
                          agent.getAgentName(), dependency.getAgentName());
            }
        }
    }

    /**
     * Agents that are initialized on error must not declare any dependencies.
     */
    final void validateAgentsToInitOnError()
    {
        for(Agent agent : agentsToInitOnError)
        {
            if(!agent.getDependencies().isEmpty())
            {
                throw new IllegalArgumentException("ServiceProviderImpl:init:: agentsToInitOnError cannot have any dependencies!");
            }
        }
    }

    /**
     * Checks every agent for a dependency on itself, on agents that are not known and for circular dependencies.
     * Throws IllegalArgumentException with an explanatory message on the first violation.
     */
    final void validateDependencies() {
        for (Agent agent : this.agentsByName.values()) {
            final String agentName = agent.getAgentName();
            if (agent.getDependencies().isEmpty()) {
                Log.debug("nf_AgentInitializer", "No dependency violations for agent %s", agentName);
                continue;
            }

            for (String dependencyName : agent.getDependencies()) {
                // The comparison ignores case, so an agent named Foo that depends on foo is
                // rejected, while the map lookups are case-sensitive.
                if (agentName.equalsIgnoreCase(dependencyName)) {
                    throw new IllegalArgumentException("Agent can not be dependent on itself!");
                }

                final Agent dependency = this.agentsByName.get(dependencyName);
                if (dependencyName == null) {
                    throw new IllegalArgumentException("Check dependency list for service agent " + agent.getAgentName() +
                            ". It declares dependency on " + dependencyName
                            + " and that service agent is not in service provider map!");
                }

                // Starts a depth-first walk from the direct dependency, looking for a path back to
                // agentName.
                checkDependencies(agentName, dependency);
                dependencyPath.clear();
            }
        }
    }

    // Walks the dependencies of the given agent recursively and throws when the walk reaches agentName again
    // or an agent already on the current path.
    private void checkDependencies(String agentName, Agent agent) {
        // The agent is recorded before its own dependencies are walked, so a dependency already on
        // the path marks a cycle that does not pass through agentName.
        dependencyPath.add(agent);
        for (String dependencyName : agent.getDependencies()) {
            if (agentName.equalsIgnoreCase(dependencyName)) {
                throw new IllegalArgumentException("Agents " + agentName + " and " + agent.getAgentName()
                        + " has direct circular dependency! Fix it!");
            }

            final Agent dependency = this.agentsByName.get(dependencyName);
            if (dependencyName == null) {
                throw new IllegalArgumentException("Check dependency list for service agent " + agent.getAgentName()
                        + ". It declares dependency on " + dependencyName
                        + " and that service agent is not in service provider map!");
            }
            // For example, with A->B->C->B the path is [B, C] when C's dependency B is reached, so
            // this throws naming B and C.
            if (dependencyPath.contains(dependency)) {
                throw new IllegalArgumentException("You have circular dependency between " +
                        dependency.getAgentName() + " and " + agent.getAgentName());
            }

            checkDependencies(agentName, dependency);
        }
        dependencyPath.remove(dependencyPath.size() - 1);
    }

    /**
     * Returns agents with no dependencies that are not in the on-error list; an empty result
     * throws IllegalArgumentException.
     */
    public final List<Agent> getAgentsWithoutDependencies() {
        List<Agent> result = new ArrayList<>();
        for (final Agent agent : agentsByName.values()) {
            if (!agentsToInitOnError.contains(agent) && agent.getDependencies().isEmpty()) {
                result.add(agent);
            }
        }
        if (result.isEmpty()) {
            throw new IllegalArgumentException("All service agents had dependencies! Check your configuration!");
        }
        return result;
    }

    /**
     * Returns the agents that declared a dependency on the name, or an empty immutable list for
     * null or unknown names; a non-empty result is the internal list itself.
     */
    final List<Agent> getDependents(String dependencyName) {
        if (dependencyName == null) {
            return Collections.emptyList();
        }

        final List<Agent> dependent = dependentsByName.get(dependencyName);
        if(dependent == null)
        {
            return Collections.emptyList();
        }

        return dependent;
    }

    final List<Agent> getAgentsToInitOnError() {
        return agentsToInitOnError;
    }

    /**
     * True only when every indexed agent reports isReady, and also true when no agents were given.
     */
    final boolean allAgentsSnapshotted() {
        for(Agent agent : agentsByName.values()) {
            if(!agent.isReady()) return false;
        }
        return true;
    }
}
