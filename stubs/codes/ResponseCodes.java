// Stand-in (bare declaration) for the transport backend's status helpers, reached only by BackendResponse.
package codes;

public final class ResponseCodes {
    public static boolean statusEquals(int status, int other) {
        throw new UnsupportedOperationException();
    }

    public static int statusHash(int status) {
        throw new UnsupportedOperationException();
    }
}
