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
    public final void dispatch(String response, int what) {
        if (response.toUpperCase().startsWith(getCommandPrefix().toUpperCase())) {
            handle(response, what);
        } else {
            nextHandler.dispatch(response, what);
        }
    }

    protected abstract void handle(String response, int what);
}
