/*
 * Value that pairs a nonzero int status with the wait in milliseconds before the next request.
 * equals, hashCode and toString handle the status through ResponseCodes and Helpers.
 */
package com.google.android.datatransport.runtime.backends;

import codes.ResponseCodes;
import util.Helpers;

public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int i, long j) {
        // A status of 0 counts as absent, so every instance holds a nonzero status.
        if (i == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = i;
        this.nextRequestWaitMillis = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse) obj;
            int i = backendResponse.status;
            return ResponseCodes.statusEquals(this.status, i) && this.nextRequestWaitMillis == backendResponse.nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The status hash is mixed with the constant 1000003 and then XORed with the wait folded
        // from 64 to 32 bits. For a wait of 5000 the high half is 0, so the fold gives 5000.
        int statusHash = (ResponseCodes.statusHash(this.status) ^ 1000003) * 1000003;
        long j = this.nextRequestWaitMillis;
        return ((int) (j ^ (j >>> 32))) ^ statusHash;
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + Helpers.statusName(this.status) + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
