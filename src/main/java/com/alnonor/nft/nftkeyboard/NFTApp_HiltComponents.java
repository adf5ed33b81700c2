/*
 * Declares the Dagger component tree that Hilt injects from: a root singleton component with
 * nested subcomponents for services, retained activity state, activities, view models, fragments
 * and views. A parent reaches a child only through a small builder module. Each builder module
 * registers one subcomponent and binds its Builder to the matching Hilt builder interface, so
 * Hilt's component managers can create that child at runtime. Each component also implements the
 * injector interfaces of the classes it serves, so injecting NFTApp, MainActivity or a fragment is
 * a method call on the component built for that scope.
 */
package com.alnonor.nft.nftkeyboard;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.alnonor.nft.nftkeyboard.di.AppModule;
import com.alnonor.nft.nftkeyboard.main.viewmodel.MainViewModel_HiltModules;
import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity_GeneratedInjector;
import com.alnonor.nft.nftkeyboard.ui.fragments.MasterFragment_GeneratedInjector;
import com.alnonor.nft.nftkeyboard.ui.fragments.OnboardingEtherumFragment_GeneratedInjector;
import com.alnonor.nft.nftkeyboard.ui.fragments.OnboardingKeyboardFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class NFTApp_HiltComponents {
  /**
   * The private constructor means the class only groups the nested component types and is never
   * instantiated.
   */
  private NFTApp_HiltComponents() {
  }

  /**
   * Activity-scoped subcomponent created under ActivityRetainedC that can inject MainActivity;
   * through FragmentCBuilderModule and ViewCBuilderModule it becomes the parent of FragmentC and
   * ViewC, so its bindings are visible to fragments and views as well.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class,
        ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule binds this builder to ActivityComponentBuilder, so the activity
    // component manager can create the component without naming this class.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Service-scoped subcomponent of SingletonC that lists no modules, so what it injects comes from
   * bindings inherited from SingletonC.
   */
  @ServiceScoped
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = NFTApp_HiltComponents.ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Aliases the concrete Builder to the Hilt builder type, so a request for
     * ActivityComponentBuilder yields an ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Places ViewModelC under ActivityRetainedC rather than ActivityC, so view models follow the
   * retained component's lifetime.
   */
  @dagger.Module(
      subcomponents = NFTApp_HiltComponents.ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Component kept across activity recreation and parent of both ActivityC and ViewModelC. It
   * holds MainViewModel's KeyModule, which tells Hilt's view-model factory which classes it should
   * build. Without that module, MainViewModel would not be treated as a Hilt view model even
   * though ViewModelC still binds it.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        MainViewModel_HiltModules.KeyModule.class,
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Makes ServiceC a direct child of SingletonC.
   */
  @dagger.Module(
      subcomponents = NFTApp_HiltComponents.ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Lets the service component manager ask for ServiceComponentBuilder and get a
     * ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a direct child of SingletonC, the only path from the root down to
   * activities, fragments and view models.
   */
  @dagger.Module(
      subcomponents = NFTApp_HiltComponents.ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Exposed to the retained-component manager through the builder entry point that SingletonC
     * implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Singleton
  @Component(
      modules = {
        AppModule.class,
        ApplicationContextModule.class,
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements NFTApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @FragmentScoped
  @Subcomponent(
      modules = {
        ViewWithFragmentCBuilderModule.class,
        ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements MasterFragment_GeneratedInjector,
      OnboardingEtherumFragment_GeneratedInjector,
      OnboardingKeyboardFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityC obtains this builder through FragmentCBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Registers FragmentC as a child of ActivityC.
   */
  @dagger.Module(
      subcomponents = NFTApp_HiltComponents.FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Maps FragmentC.Builder to FragmentComponentBuilder for the fragment component manager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Registers ViewC as a child of ActivityC.
   */
  @dagger.Module(
      subcomponents = NFTApp_HiltComponents.ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Maps ViewC.Builder to ViewComponentBuilder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * View component under FragmentC for views whose context is a fragment; it can see
   * fragment-scoped bindings, which ViewC cannot.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Registers ViewWithFragmentC as a child of FragmentC.
   */
  @dagger.Module(
      subcomponents = NFTApp_HiltComponents.ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @ViewModelScoped
  @Subcomponent(
      modules = {
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        MainViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC obtains this builder through ViewModelCBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }
}
