/*
 * Empty class with only a no-argument constructor and no state.
 */
package nl.bririlio.android.nusport;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
