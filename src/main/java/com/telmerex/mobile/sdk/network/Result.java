/*
 * Holds either a value or an exception; success means only that the value is non-null, so a Result
 * built with null counts as failed with no error.
 */
package com.telmerex.mobile.sdk.network;

public class Result<T> {
        private T value;
        private Exception error;

        public Result(T value) {
                this.value = value;
        }

        public Result(Exception error) {
                this.error = error;
        }

        public boolean isSuccess() {
                return value != null;
        }

        public T getValue() {
                return value;
        }

        public Exception getError() {
                return error;
        }
}
