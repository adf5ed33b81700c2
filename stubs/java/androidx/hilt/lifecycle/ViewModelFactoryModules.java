// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha03 (not served here; 1.3.0 lacks
// this class): NFTApp_HiltComponents only names these two Dagger modules.
package androidx.hilt.lifecycle;

import dagger.Module;

public final class ViewModelFactoryModules {
    private ViewModelFactoryModules() {
    }

    /**
     * These modules bind nothing, unlike the library's, which supply Hilt's view-model factory.
     */
    @Module
    public static final class ActivityModule {
    }

    @Module
    public static final class FragmentModule {
    }
}
