/*
 * Declares the component tree behind Hilt's standard scopes. The singleton root owns the
 * retained-activity and service components, the retained-activity component owns the activity and
 * view-model components, the activity component owns the fragment and view components, and each
 * fragment component owns a view-with-fragment component. Each parent reaches its children only
 * through the small builder modules at the top, which bind a child's Builder to the hilt-android
 * builder type that hilt-android's component managers request. A screen can be injected only if
 * its injector interface is on the component of its scope.
 */
package com.pellatro;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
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
import javax.inject.Singleton;

/**
 * The Hilt component tree of the app, written once by hand in the form Hilt's processor would
 * generate (that processor clashes with the Hilt classes the tree already holds). Dagger's own
 * processor builds DaggerZodiacApplication_HiltComponents_SingletonC from it. Each component lists
 * the {@code @InstallIn} modules of its scope and extends the injectors and entry points that the
 * app and hilt-android cast it to.
 */
public final class ZodiacApplication_HiltComponents {
  /**
   * Private because the class only holds the nested components and modules and has no instances.
   */
  private ZodiacApplication_HiltComponents() {
  }

  /**
   * Listing ActivityC under subcomponents makes it a child of the component that installs this
   * module, which is ActivityRetainedC below.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Hands ActivityC's Builder out as ActivityComponentBuilder, the type ActivityComponentManager
     * requests through the ActivityComponentBuilderEntryPoint that ActivityRetainedC extends;
     * Dagger implements the method, so it has no body.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, so the retained-activity component sits under the application
   * component and sees all its bindings.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a fragment's component hangs off its host activity's component and
   * can use the activity-scoped bindings.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services get a component straight under the application one, with
   * no activity bindings in reach.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views inflated with an activity context get a ViewC under that
   * activity's component.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a view model's component sees retained-activity bindings
   * but not ActivityC, which is its sibling.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views created with a fragment's context get a component under that
   * fragment's component.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          com.pellatro.di.GeneralModule.class,
          com.pellatro.di.LocaleModule.class,
          com.pellatro.di.NetworkModule.class,
          com.pellatro.di.RepositoryModule.class,
          com.pellatro.di.SingletonModule.class,
          com.pellatro.di.UseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ZodiacApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      com.pellatro.ui.authorization.autologin.SplashActivity.Dependencies,
      com.pellatro.services.ZodiacDropInService.Dependencies,
      com.pellatro.ui.audiorecord.VoiceRecordFragment.Dependencies,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Each KeyModule tells HiltViewModelFactory that its view model class is built by Hilt, and the
   * matching BindsModule in ViewModelC supplies how to build it. A new view model needs both: with
   * only one, the factory either does not recognise the class or cannot build it. The
   * SavedStateHandle and lifecycle modules give view models their SavedStateHandle and retained
   * lifecycle.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          com.pellatro.ui.auth.activity.AuthVM_HiltModules.KeyModule.class,
          com.pellatro.ui.auth.signin.SignInVM_HiltModules.KeyModule.class,
          com.pellatro.ui.auth.signup.SignUpVM_HiltModules.KeyModule.class,
          com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenVM_HiltModules.KeyModule.class,
          com.pellatro.ui.readings.call_random_advisor.CallRandomAdvisorVM_HiltModules.KeyModule.class,
          com.pellatro.ui.readings.filter.AdvisorsFilterVM_HiltModules.KeyModule.class,
          com.pellatro.ui.settings.legal.LegalVM_HiltModules.KeyModule.class,
          com.pellatro.ui.settings.manage_data.ManageDataVM_HiltModules.KeyModule.class,
          com.pellatro.ui.readings.home.HomeVM_HiltModules.KeyModule.class,
          com.pellatro.ui.readings.favorites.FavoriteAdvisorsVM_HiltModules.KeyModule.class,
          com.pellatro.ui.expert.profile.AdvisorDetailsVM_HiltModules.KeyModule.class,
          com.pellatro.ui.main.menu.MainMenuVM_HiltModules.KeyModule.class,
          com.pellatro.ui.balance.BalanceVM_HiltModules.KeyModule.class,
          com.pellatro.ui.chats.chat_details.ChatHistoryVM_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extending ActivityRetainedComponentBuilder is what lets ActivityRetainedCBuilderModule bind
    // this builder, and the Builder interfaces below follow the same pattern.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * An activity is injected only through its _GeneratedInjector interface listed here; if one is
   * left off, the cast in its base class's inject fails, as in LanguagesBaseActivity.
   * ActivityEntryPoint is what DefaultViewModelFactories.getActivityFactory reads to wrap an
   * activity's default view model factory. CategoryModule's presenter binding lives at this level,
   * within reach of activities, their fragments and views, but not of services or view models.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          com.pellatro.activity.edit_profile.CategoryModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      com.pellatro.ui.auth.activity.AuthActivity_GeneratedInjector,
      com.pellatro.ui.main.MainActivity_GeneratedInjector,
      com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenActivity_GeneratedInjector,
      com.pellatro.ui.settings.legal.LegalActivity_GeneratedInjector,
      com.pellatro.activity.languages.LanguagesActivity_GeneratedInjector,
      com.pellatro.ui.settings.manage_data.ManageDataActivity_GeneratedInjector,
      com.pellatro.ui.expert.profile.AdvisorDetailsActivity_GeneratedInjector,
      com.pellatro.activity.experts_settings.ExpertSettingsActivity_GeneratedInjector,
      com.pellatro.ui.balance.AddFoundsActivity_GeneratedInjector,
      com.pellatro.ui.payments.redirect.RedirectPaymentActivity_GeneratedInjector,
      com.pellatro.ui.advisors.AdvisorsActivity_GeneratedInjector,
      com.pellatro.activity.edit_profile.EditProfileActivity_GeneratedInjector,
      com.pellatro.ui.call.ProgressDialogActivity_GeneratedInjector,
      com.pellatro.ui.chats.chat_details.ChatHistoryActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          com.pellatro.ui.auth.activity.AuthVM_HiltModules.BindsModule.class,
          com.pellatro.ui.auth.signin.SignInVM_HiltModules.BindsModule.class,
          com.pellatro.ui.auth.signup.SignUpVM_HiltModules.BindsModule.class,
          com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenVM_HiltModules.BindsModule.class,
          com.pellatro.ui.readings.call_random_advisor.CallRandomAdvisorVM_HiltModules.BindsModule.class,
          com.pellatro.ui.readings.filter.AdvisorsFilterVM_HiltModules.BindsModule.class,
          com.pellatro.ui.settings.legal.LegalVM_HiltModules.BindsModule.class,
          com.pellatro.ui.settings.manage_data.ManageDataVM_HiltModules.BindsModule.class,
          com.pellatro.ui.readings.home.HomeVM_HiltModules.BindsModule.class,
          com.pellatro.ui.readings.favorites.FavoriteAdvisorsVM_HiltModules.BindsModule.class,
          com.pellatro.ui.expert.profile.AdvisorDetailsVM_HiltModules.BindsModule.class,
          com.pellatro.ui.main.menu.MainMenuVM_HiltModules.BindsModule.class,
          com.pellatro.ui.balance.BalanceVM_HiltModules.BindsModule.class,
          com.pellatro.ui.chats.chat_details.ChatHistoryVM_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Fragments are injected through the injector interfaces listed here, and the same cast failure
   * applies to a fragment left off. FragmentEntryPoint lets fragments wrap their default view
   * model factory.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      com.pellatro.ui.auth.signin.SignInFragment_GeneratedInjector,
      com.pellatro.ui.auth.signup.SignUpFragment_GeneratedInjector,
      com.pellatro.ui.readings.call_random_advisor.CallRandomAdvisorFragment_GeneratedInjector,
      com.pellatro.ui.readings.filter.AdvisorsFilterFragment_GeneratedInjector,
      com.pellatro.ui.readings.search.SearchAdvisorsFragment_GeneratedInjector,
      com.pellatro.ui.readings.home.HomeFragment_GeneratedInjector,
      com.pellatro.ui.readings.favorites.FavoriteAdvisorsFragment_GeneratedInjector,
      com.pellatro.ui.balance.BalanceFragment_GeneratedInjector,
      com.pellatro.fragment.private_messages.PrivateMessagesFragment_GeneratedInjector,
      com.pellatro.fragment.experts_busy.ExpertBusyFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * With no modules of its own, ViewC resolves ChatInputView's dependencies from the enclosing
   * ActivityC and above; ChatInputView is the only view injected through it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      com.pellatro.ui.views.chats.ChatInputView_GeneratedInjector,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Lists no view injectors, so no view gets fields injected through this component until one is
   * added here.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Lists no service injector; ZodiacDropInService's Dependencies interface is on SingletonC
   * instead.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }
}
