// Stand-in (bare declaration) for the transport runtime's SynchronizationGuard, reached only by androidx.activity.PostedTask's library code.
package c3;

public interface c_2 {
}
