// Replacement for androidx.viewbinding.ViewBinding (the viewbinding runtime is not served here), written from this
// project's generated bindings (com.seldenix.bookshelf.databinding).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
