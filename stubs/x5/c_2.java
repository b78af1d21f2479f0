// Stand-in (bare declaration) for a request holder, reached only by net.renvatec's library code.
package x5;

public class c_2 {
    public c_2(s2.j_2 request) {
    }
}
