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

    public final HashMap<String, Agent> agentMap = new HashMap<>();
    public final HashMap<String, List<Agent>> dependentsMap = new HashMap<>();
    public final ArrayList<Agent> rootAgents = new ArrayList<>();
    public final ArrayList<Agent> visitedAgents = new ArrayList<>();

    static {
        initStrings(false);
    }

    public final void resolveAll(List list) {
        Agent agent;
        for (Agent agent2 : (List<Agent>) list) {
            for (String str : agent2.getDependencies()) {
                agent = this.agentMap.get(str);
                if (agent == null) {
                    throw new IllegalArgumentException(missingPrefix + str + missingSuffix);
                }
                ((List) this.dependentsMap.computeIfAbsent(agent.getAgentName(), new Function() {
                    @Override
                    public final Object apply(Object obj) {
                        return AgentGraph.newList((String) obj);
                    }
                })).add(agent2);
                Object[] args = {agent2.getAgentName(), agent.getAgentName()};
                Log.debugFormat(logTag, resolveLogMessage, args);
            }
        }
    }

    private static List newList(String str) {
        return new ArrayList<Agent>();
    }

    public final void checkCycles(String str, Agent agent) {
        this.visitedAgents.add(agent);
        for (String str2 : agent.getDependencies()) {
            if (str.equalsIgnoreCase(str2)) {
                throw new IllegalArgumentException(cyclePrefix + str + separator + agent.getAgentName() + selfDependencyMessage);
            }
            Agent agent2 = this.agentMap.get(str2);
            if (agent2 == null) {
                throw new IllegalArgumentException(prefixMessage + agent.getAgentName() + middleMessage + str2 + suffixMessage);
            }
            if (this.visitedAgents.contains(agent2)) {
                throw new IllegalArgumentException(cycleMessage + agent2.getAgentName() + separator + agent.getAgentName());
            }
            checkCycles(str, agent2);
        }
        this.visitedAgents.remove(this.visitedAgents.size() - 1);
    }

    public AgentGraph(List list, List list2) {
        Object[] args = {hashCode()};
        Log.debugFormat(logTag, constructedLog, args);
        LeaderboardDetails2.checkNotNull(list, nullMessage);
        Object[] sizeArgs = {list.size()};
        Log.debugFormat(logTag, sizeLog, sizeArgs);
        for (Agent agent : (List<Agent>) list) {
            this.agentMap.put(agent.getAgentName(), agent);
        }

        this.rootAgents.addAll(list2);

        if (list2.isEmpty()) {
            Log.debug(logTag, emptyListLog);
        }

        this.resolveAll(list);
    }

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
