package com.vellalia.callback;

/**
 * The answer to the exit prompt.
 */
public interface LcaoExitCallback {
    void Exit();

    void Cancel();
}
