// Stand-in (bare declaration) for Firebase's registration status, reached only by app.discount.ResponseHandler's library code.
package g5;

public enum c_2 {
    ATTEMPT_MIGRATION
}
