package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Stand-in for the MiPush command result (push service not served): the command, its
 * arguments, result code (0 = success) and reason. The stand-in client reports each of its
 * commands as done.
 */
public class MiPushCommandMessage {
    static final String REGISTER = "register";

    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    MiPushCommandMessage(String command, List<String> commandArguments) {
        this.command = command;
        this.commandArguments = commandArguments;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", arguments=" + commandArguments
                + ", resultCode=" + resultCode + ", reason=" + reason + "}";
    }
}
