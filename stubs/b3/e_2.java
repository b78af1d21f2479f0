// Stand-in for the success listener QeyafahApp hands the token task (never called).
package b3;

public final class e_2 {
}
