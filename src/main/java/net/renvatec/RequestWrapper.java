/*
 * Implements h_2 by holding one request object in a final field.
 */
package net.renvatec;

import s2.h_2;
import s2.j_2;

public final class RequestWrapper implements h_2 {
    public final j_2 request;

    public RequestWrapper(final j_2 request) {
        this.request = request;
    }
}
