package com.telmerex.mobile.sdk.data;

/**
 * Internal state of a file record; unknown stands for a record without a state.
 */
public enum InternalFileState {
    /**
     * Names are lowercase, so valueOf needs that exact spelling.
     */
    unknown,
    available,
    deploy_in_progress,
    deployed,
    remove_in_progress,
    removed,
    request_add,
    request_remove,
    rejected
}
