/*
 * Builds a dependency graph over a list of agents and checks it. The constructor indexes every
 * agent by name in agentMap and copies the init-on-error list into rootAgents. It then calls
 * resolveAll, which turns each declared dependency name into a reverse edge in dependentsMap.
 * checkCycles walks dependencies depth first, using visitedAgents as the stack of the current
 * path. The static message and tag fields are set once at class load by initStrings and supply the
 * log and exception text.
 */
package app.platform.agent;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.util.LeaderboardDetails2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public final class AgentGraph {
    static String selfDependencyMessage;
    static String resolveLogMessage;
    static String separator;
    static String cycleMessage;
    static String constructedLog;
    static String suffixMessage;
    static String middleMessage;
    static String nullMessage;
    static String missingPrefix;
    static String cyclePrefix;
    static String missingSuffix;
    static String emptyListLog;
    static String logTag;
    static String sizeLog;
    static String prefixMessage;

    /**
     * Keyed by getAgentName; a later agent with the same name replaces the earlier one.
     */
    public final HashMap<String, Agent> agentMap = new HashMap<>();
    /**
     * Reverse edges: the key is a dependency's name and the value lists the agents that declared
     * it, so if B depends on A, dependentsMap["A"] holds B.
     */
    public final HashMap<String, List<Agent>> dependentsMap = new HashMap<>();
    public final ArrayList<Agent> rootAgents = new ArrayList<>();
    /**
     * Holds only the agents on the path checkCycles is currently walking, not every agent seen so
     * far.
     */
    public final ArrayList<Agent> visitedAgents = new ArrayList<>();

    static {
        initStrings(false);
    }

    /**
     * Requires agentMap to be complete, since every dependency name is looked up there; an unknown
     * name throws IllegalArgumentException and leaves the edges already added in place.
     */
    public final void resolveAll(List agents) {
        Agent dependency;
        for (Agent agent : (List<Agent>) agents) {
            for (String dependencyName : agent.getDependencies()) {
                dependency = this.agentMap.get(dependencyName);
                if (dependency == null) {
                    throw new IllegalArgumentException(missingPrefix + dependencyName + missingSuffix);
                }
                ((List) this.dependentsMap.computeIfAbsent(dependency.getAgentName(), new Function() {
                    @Override
                    public final Object apply(Object name) {
                        return AgentGraph.newList((String) name);
                    }
                })).add(agent);
                // Logs each resolved edge as the dependent's name followed by the dependency's
                // name.
                Object[] args = {agent.getAgentName(), dependency.getAgentName()};
                Log.debugFormat(logTag, resolveLogMessage, args);
            }
        }
    }

    /**
     * The name argument is ignored; each call yields a fresh empty list.
     */
    private static List newList(String name) {
        return new ArrayList<Agent>();
    }

    /**
     * agentName names the start of the walk, and any dependency matching it without regard to case
     * is reported as a self-dependency. Example: with A→B, B→C, C→B the path grows to [A,B,C], and
     * C's dependency B is already on it, so the call throws naming B and C.
     */
    public final void checkCycles(String agentName, Agent agent) {
        this.visitedAgents.add(agent);
        for (String dependencyName : agent.getDependencies()) {
            if (agentName.equalsIgnoreCase(dependencyName)) {
                throw new IllegalArgumentException(cyclePrefix + agentName + separator + agent.getAgentName() + selfDependencyMessage);
            }
            Agent dependency = this.agentMap.get(dependencyName);
            if (dependency == null) {
                throw new IllegalArgumentException(prefixMessage + agent.getAgentName() + middleMessage + dependencyName + suffixMessage);
            }
            // The path is popped on return, so a dependency shared by two branches (A→B, A→C, B→D,
            // C→D) is not taken for a cycle.
            if (this.visitedAgents.contains(dependency)) {
                throw new IllegalArgumentException(cycleMessage + dependency.getAgentName() + separator + agent.getAgentName());
            }
            checkCycles(agentName, dependency);
        }
        // Pops this agent on normal exit; after a throw the path entries stay in visitedAgents.
        this.visitedAgents.remove(this.visitedAgents.size() - 1);
    }

    public AgentGraph(List agents, List agentsToInitOnError) {
        Object[] args = {hashCode()};
        Log.debugFormat(logTag, constructedLog, args);
        LeaderboardDetails2.checkNotNull(agents, nullMessage);
        Object[] sizeArgs = {agents.size()};
        Log.debugFormat(logTag, sizeLog, sizeArgs);
        // Every agent must be indexed before resolveAll runs, because it looks up dependencies by
        // name.
        for (Agent agent : (List<Agent>) agents) {
            this.agentMap.put(agent.getAgentName(), agent);
        }

        this.rootAgents.addAll(agentsToInitOnError);

        if (agentsToInitOnError.isEmpty()) {
            Log.debug(logTag, emptyListLog);
        }

        this.resolveAll(agents);
    }

    /**
     * Passing true runs the assignments twice; the static block calls this with false.
     */
    public static void initStrings(boolean viaReflection) {
        if (viaReflection) {
            initStrings(false);
        }
        selfDependencyMessage = ConnectionListener.decrypt("");
        resolveLogMessage = ConnectionListener.decrypt("");
        separator = ConnectionListener.decrypt("");
        cycleMessage = ConnectionListener.decrypt("");
        constructedLog = ConnectionListener.decrypt("");
        suffixMessage = ConnectionListener.decrypt("");
        middleMessage = ConnectionListener.decrypt("");
        nullMessage = ConnectionListener.decrypt("");
        missingPrefix = ConnectionListener.decrypt("");
        cyclePrefix = ConnectionListener.decrypt("");
        missingSuffix = ConnectionListener.decrypt("");
        emptyListLog = ConnectionListener.decrypt("");
        logTag = ConnectionListener.decrypt("");
        sizeLog = ConnectionListener.decrypt("");
        prefixMessage = ConnectionListener.decrypt("");
    }
}
