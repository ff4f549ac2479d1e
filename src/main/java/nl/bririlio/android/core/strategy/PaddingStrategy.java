/*
 * Declares one check that decides, for a given string, whether padding applies.
 */
package nl.bririlio.android.core.strategy;

public interface PaddingStrategy {
    boolean shouldAddPadding(String str);
}
