/*
 * Stand-in for AMap search's GeocodeResult under the shrunk name the app uses (z1.a_2).
 */
package z1;

public class a_2 {
}
