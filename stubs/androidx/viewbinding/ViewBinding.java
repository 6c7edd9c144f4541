/*
 * Stand-in for androidx's view-binding runtime, which no registry here serves: the one interface
 * every binding implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
