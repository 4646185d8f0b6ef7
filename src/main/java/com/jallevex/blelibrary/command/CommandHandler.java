package com.jallevex.blelibrary.command;

/**
 * A link in a chain of handlers for hex-encoded responses: a handler takes the responses that
 * start with its prefix and passes all others to the next handler.
 */
public abstract class CommandHandler {

    public CommandHandler nextHandler;

    protected abstract String getCommandPrefix();

    /**
     * The prefix match ignores case. A response no handler claims reaches a handler whose
     * nextHandler is null and throws NullPointerException, so the chain needs a final handler that
     * accepts everything.
     */
    public final void dispatch(String uuid, int what) {
        if (uuid.toUpperCase().startsWith(getCommandPrefix().toUpperCase())) {
            handle(uuid, what);
        } else {
            nextHandler.dispatch(uuid, what);
        }
    }

    protected abstract void handle(String uuid, int what);
}
