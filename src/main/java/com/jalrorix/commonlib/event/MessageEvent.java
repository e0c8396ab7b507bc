package com.jalrorix.commonlib.event;

/**
 * A message from the module to the host app over EventBus: a json message for the host's page
 * and the command it carries (e.g. "evaluationend" when a trial ends and the user would buy).
 * target names a receiver when one is meant, "" for any.
 */
public class MessageEvent {
    public final String target;
    public final String message;
    public final String command;

    public MessageEvent(String target, String message, String command) {
        this.target = target;
        this.message = message;
        this.command = command;
    }
}
