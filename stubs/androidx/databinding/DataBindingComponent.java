/*
 * Stand-in for androidx's data-binding runtime, which no registry here serves. The app binds no
 * expressions, so a component carries nothing; it is only a parameter type.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
