/*
 * Builds the object graph for the scene screens and hands it out: repositories and stores that
 * live once per application, use cases made fresh on each request, and ViewModels chosen by class
 * name. Builder assembles the root from three modules. The root opens an activity-retained scope,
 * and activity, fragment, view and ViewModel scopes branch from it; each nested class keeps a
 * reference to every enclosing scope so it can reach shared bindings. Singleton values sit in
 * volatile fields that start as a MemoizedSentinel and are filled once, under a lock, on first
 * use. A ViewModel request goes from the activity's factory through a key set and a provider map
 * to a numbered SwitchingProvider, which calls the matching construction method.
 */
package com.brirador.smartlife;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.tuya.samrt.scene.condition.geofencing.GeofencingModeActivity;
import com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel;
import com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.member.LockMemberActivity;
import com.tuya.samrt.scene.condition.member.LockMemberViewModel;
import com.tuya.samrt.scene.condition.member.LockMemberViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.position.ChooseCityActivity;
import com.tuya.samrt.scene.condition.position.ChooseCityViewModel;
import com.tuya.samrt.scene.condition.position.ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.timer.TimerActivity;
import com.tuya.samrt.scene.condition.timer.TimerOptionActivity;
import com.tuya.samrt.scene.condition.timer.TimerViewModel;
import com.tuya.samrt.scene.condition.timer.TimerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.weather.WeatherListActivity;
import com.tuya.samrt.scene.condition.weather.WeatherListViewModel;
import com.tuya.samrt.scene.condition.weather.WeatherListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.weather.detail.SunTimerDialogFragment;
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailActivity;
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel;
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.weather.detail.WeatherEnumFragment;
import com.tuya.smart.scene.action.delay.DelayActivity;
import com.tuya.smart.scene.action.delay.DelayViewModel;
import com.tuya.smart.scene.action.delay.DelayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.linkage.ChooseLinkageActivity;
import com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel;
import com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.linkage.LinkageTypeListActivity;
import com.tuya.smart.scene.action.linkage.LinkageTypeViewModel;
import com.tuya.smart.scene.action.linkage.LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.push.MessagePushActivity;
import com.tuya.smart.scene.action.push.MessagePushViewModel;
import com.tuya.smart.scene.action.push.MessagePushViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.push.ShoppingServiceFragment;
import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.construct.detail.ActionDialogFragment;
import com.tuya.smart.scene.construct.detail.ConditionDialogFragment;
import com.tuya.smart.scene.construct.detail.SceneDetailActionFragment;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;
import com.tuya.smart.scene.construct.detail.SceneDetailConditionFragment;
import com.tuya.smart.scene.construct.detail.SceneDetailViewModel;
import com.tuya.smart.scene.construct.detail.SceneDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.extension.EffectivePeriodActivity;
import com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel;
import com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.extension.IconStyleActivity;
import com.tuya.smart.scene.construct.extension.IconStyleViewModel;
import com.tuya.smart.scene.construct.extension.IconStyleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoActivity;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.guide.ConstructActionFragment;
import com.tuya.smart.scene.construct.guide.ConstructConditionFragment;
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity;
import com.tuya.smart.scene.construct.guide.ConstructGuideViewModel;
import com.tuya.smart.scene.construct.guide.ConstructGuideViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.core.di.AppModule;
import com.tuya.smart.scene.core.di.AppModule_ProvidesApplicationScopeFactory;
import com.tuya.smart.scene.core.di.AppModule_ProvidesIoDispatcherFactory;
import com.tuya.smart.scene.core.domain.DeleteBatchSceneUseCase;
import com.tuya.smart.scene.core.domain.DeleteSceneUseCase;
import com.tuya.smart.scene.core.domain.action.LoadMobilePushUseCase;
import com.tuya.smart.scene.core.domain.action.LoadMobileStatusUseCase;
import com.tuya.smart.scene.core.domain.action.LoadPushListUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSmsPushUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSmsStatusUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadCityListUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadEditWeatherDetailUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadLockDeviceMemberListUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadWeatherDetailUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadWeatherListUseCase;
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase;
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceDpListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadActionGroupDpListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceDpListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadFaceDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadLockDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.ValidateSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneChangeUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneCreateLimitUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase;
import com.tuya.smart.scene.core.domain.edit.NameUpdateEventUserCase;
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase;
import com.tuya.smart.scene.core.domain.edit.RemoveConditionUseCase;
import com.tuya.smart.scene.core.domain.edit.SaveEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.SortActionsUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase;
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase;
import com.tuya.smart.scene.core.domain.execute.LoadExecuteResultUseCase;
import com.tuya.smart.scene.core.domain.execute.ReleaseDeviceMonitorUseCase;
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase;
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase;
import com.tuya.smart.scene.core.domain.extension.LocateCityByCityIdUseCase;
import com.tuya.smart.scene.core.domain.home.CheckHomeBeanUseCase;
import com.tuya.smart.scene.core.domain.home.DeleteDbSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadGuideBannerSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadGuideShownConfig;
import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListFromNetUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListFromNetUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadOfflineDeviceUserCase;
import com.tuya.smart.scene.core.domain.home.LoadSceneAllListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSceneListByTypeUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSceneTabUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase;
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase;
import com.tuya.smart.scene.core.domain.home.SortSceneListUseCase;
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase;
import com.tuya.smart.scene.core.domain.home.SwitchDbAutomationUseCase;
import com.tuya.smart.scene.core.domain.home.WriteGuideShownConfig;
import com.tuya.smart.scene.core.domain.log.SceneLogDetailListUseCase;
import com.tuya.smart.scene.core.domain.log.SceneLogDetailUseCase;
import com.tuya.smart.scene.core.domain.log.SceneLogsListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendConfig;
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendDetailUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadOemProductUrlUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadProductUrlUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendDetailUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendMatchTwoUseCase;
import com.tuya.smart.scene.core.domain.recommend.RefreshCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.SaveRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.UnlikeDetailRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.UnlikeRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.WriteDashboardRecommendConfig;
import com.tuya.smart.scene.device.choose.DeviceChooseActivity;
import com.tuya.smart.scene.device.choose.DeviceChooseFragment;
import com.tuya.smart.scene.device.choose.DeviceChooseViewModel;
import com.tuya.smart.scene.device.choose.DeviceChooseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListActivity;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.device.datapoint.detail.DeviceCalTypeActivity;
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity;
import com.tuya.smart.scene.device.datapoint.detail.DeviceOtherTypeFragment;
import com.tuya.smart.scene.device.datapoint.detail.DeviceValueTypeFragment;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegateModule;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegateModule_ProvideSceneOperateViewModelDelegateFactory;
import com.tuya.smart.scene.home.automation.AutomationListFragment;
import com.tuya.smart.scene.home.automation.AutomationListViewModel;
import com.tuya.smart.scene.home.automation.AutomationListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.automation.NormalAutomationListFragment;
import com.tuya.smart.scene.home.dashboard.SceneDashboardFragment;
import com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel;
import com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.device.DeviceScenesActivity;
import com.tuya.smart.scene.home.device.DeviceScenesVieModel;
import com.tuya.smart.scene.home.device.DeviceScenesVieModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.execute.ExecuteResultFragment;
import com.tuya.smart.scene.home.execute.ExecuteResultViewModel;
import com.tuya.smart.scene.home.execute.ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.invalid.InvalidSceneViewModel;
import com.tuya.smart.scene.home.invalid.InvalidSceneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity;
import com.tuya.smart.scene.home.manual.ManualListFragment;
import com.tuya.smart.scene.home.manual.ManualListViewModel;
import com.tuya.smart.scene.home.manual.ManualListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.manual.NormalManualListFragment;
import com.tuya.smart.scene.home.offline.OfflineDeviceListModel;
import com.tuya.smart.scene.home.offline.OfflineDeviceListModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.offline.SceneOfflineDeviceListDialogFragment;
import com.tuya.smart.scene.home.sort.SceneSortActivity;
import com.tuya.smart.scene.home.sort.SceneSortViewModel;
import com.tuya.smart.scene.home.sort.SceneSortViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel_Factory;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel_MembersInjector;
import com.tuya.smart.scene.home.tab.SceneViewPagerFragment;
import com.tuya.smart.scene.home.widget.GuideDialogFragment;
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity;
import com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel;
import com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.recommend.list.RecommendListFragment;
import com.tuya.smart.scene.recommend.list.RecommendListViewModel;
import com.tuya.smart.scene.recommend.list.RecommendListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.record.detail.SceneLogDetailActivity;
import com.tuya.smart.scene.record.exception.ExceptionDetailActivity;
import com.tuya.smart.scene.record.exception.ExceptionDetailViewModel;
import com.tuya.smart.scene.record.exception.ExceptionDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.record.list.SceneLogsActivity;
import com.tuya.smart.scene.record.list.SceneLogsViewModel;
import com.tuya.smart.scene.record.list.SceneLogsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.repository.api.ActionRepository;
import com.tuya.smart.scene.repository.api.ConditionRepository;
import com.tuya.smart.scene.repository.api.DeviceRepository;
import com.tuya.smart.scene.repository.api.EditSceneRepository;
import com.tuya.smart.scene.repository.api.ExtRepository;
import com.tuya.smart.scene.repository.api.LogRepository;
import com.tuya.smart.scene.repository.api.PreferenceStorage;
import com.tuya.smart.scene.repository.api.RecommendRepository;
import com.tuya.smart.scene.repository.api.SceneRepository;
import com.tuya.smart.scene.repository.db.SceneDataBase;
import com.tuya.smart.scene.repository.di.RepositoryModule;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideActionRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideConditionRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideEditSceneRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideExtRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideLogRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideRecommendRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideSceneDbFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideSceneRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideSceneServiceFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProviderPreferenceStorageFactory;
import com.tuya.smart.scene.widget.SceneAppWidget;
import com.tuya.smart.scene.widget.SceneAppWidget_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Root scope. It holds the modules and the application-wide singletons, and it is the only class
 * here that creates the repositories, the database, the scene service, the preference storage and
 * the application CoroutineScope. Subscopes call its private fields and methods directly through
 * their singletonC reference, so a change to a method here reaches every screen that uses that
 * binding.
 */
public final class DaggerBaseApplication_HiltComponents_SingletonC extends BaseApplication_HiltComponents.SingletonC {
  /**
   * Required module. It supplies the application Context to the database, the scene repository and
   * several ViewModels, and the Application to the ViewModel factory. Builder.build refuses to
   * build without it.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Supplies the IO dispatcher passed to every use case constructed in this class and its scopes,
   * and the application CoroutineScope. Builder creates a default instance when none was set.
   */
  private final AppModule appModule;

  /**
   * Self reference passed to child builders and scopes, so that all of them share this one root
   * instance and its memoized fields.
   */
  private final DaggerBaseApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Memoized application scope. Like every field below that starts as a MemoizedSentinel, it holds
   * that sentinel until the first request and the provided value from then on. The sentinel object
   * also serves as the lock while the field is filled, so each binding has its own lock. Because
   * the field is volatile, a thread that reads the stored value sees it fully built without taking
   * the lock.
   */
  private volatile Object applicationScopeCoroutineScope = new MemoizedSentinel();

  /**
   * Edit-scene repository. It is built from the repository module alone and wrapped by every use
   * case that reads or changes the scene being edited, so all of them work on this one instance.
   */
  private volatile Object editSceneRepository = new MemoizedSentinel();

  /**
   * Scene service. Most repositories depend on it, so its first creation usually happens while
   * another repository's lock is already held.
   */
  private volatile Object iSceneService = new MemoizedSentinel();

  /**
   * Device repository, built on the scene service and exposed publicly through
   * getDeviceRepository.
   */
  private volatile Object deviceRepository = new MemoizedSentinel();

  /**
   * Recommendation repository, built on the scene service. It backs the recommend, collect,
   * dashboard and product-url use cases.
   */
  private volatile Object recommendRepository = new MemoizedSentinel();

  /**
   * Scene database, opened with the application Context. The scene, condition and log repositories
   * all share it.
   */
  private volatile Object sceneDataBase = new MemoizedSentinel();

  /**
   * Scene repository, built from the service, the database and the Context. It is the binding most
   * use cases in this class are built on.
   */
  private volatile Object sceneRepository = new MemoizedSentinel();

  /**
   * Condition repository, built from the service and the database. It backs the city, weather,
   * condition and lock-member use cases.
   */
  private volatile Object conditionRepository = new MemoizedSentinel();

  /**
   * Extension repository, built on the service. It backs the icon-style, guide-banner, validation,
   * all-scene and offline-device use cases.
   */
  private volatile Object extRepository = new MemoizedSentinel();

  /**
   * Log repository, built from the service and the database, for the scene log use cases.
   */
  private volatile Object logRepository = new MemoizedSentinel();

  /**
   * Action repository, built on the service, for the push-list and mobile or SMS push and status
   * use cases.
   */
  private volatile Object actionRepository = new MemoizedSentinel();

  /**
   * Preference storage, built from the repository module alone. The dashboard-recommend and
   * guide-shown config use cases read from and write to this one instance.
   */
  private volatile Object preferenceStorage = new MemoizedSentinel();

  /**
   * Module behind every repository, the database, the service and the preference storage. It may
   * be a default instance created by Builder.build.
   */
  private final RepositoryModule repositoryModule;

  /**
   * Only Builder.build calls this. It stores the three modules and nothing more, so no singleton
   * exists until its getter is first called.
   */
  private DaggerBaseApplication_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      RepositoryModule repositoryModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;
    this.repositoryModule = repositoryModuleParam;

  }

  /**
   * Entry point for creating the root. Builder.build decides which modules are optional and which
   * must be supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the single scene service and creates it on the first call. The unlocked volatile read
   * makes later calls cheap. While the field still holds the sentinel, the thread locks that
   * sentinel and reads the field again before calling the provider. DoubleCheck.reentrantCheck
   * stores the new value and throws if the provider call had already stored a different one, which
   * would mean the binding reached itself through a cycle. Once the sentinel is replaced, the
   * field only ever holds the service, so the cast at the end holds.
   */
  private ISceneService iSceneService() {
    Object local = iSceneService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        // Re-read under the lock. Two threads can both see the sentinel at the first check;
        // without this read the second thread would run the provider again and replace the first
        // service with another.
        local = iSceneService;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideSceneServiceFactory.provideSceneService(repositoryModule);
          iSceneService = DoubleCheck.reentrantCheck(iSceneService, local);
        }
      }
    }
    // On the fast path local is the stored service; on the slow path it is the one just created.
    // Either way the caller gets the same instance.
    return (ISceneService) local;
  }

  /**
   * Memoized like iSceneService. It calls iSceneService() while holding its own lock, so locks are
   * taken in the order repository first, then service. A binding that made the service depend on a
   * repository would reverse that order and could leave two first-time callers waiting on each
   * other.
   */
  private RecommendRepository recommendRepository() {
    Object local = recommendRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = recommendRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideRecommendRepositoryFactory.provideRecommendRepository(repositoryModule, iSceneService());
          recommendRepository = DoubleCheck.reentrantCheck(recommendRepository, local);
        }
      }
    }
    return (RecommendRepository) local;
  }

  /**
   * provideContext returns the application Context, so the database is tied to the application's
   * lifetime rather than to any Activity. Memoized with its own sentinel lock, separate from the
   * service lock.
   */
  private SceneDataBase sceneDataBase() {
    Object local = sceneDataBase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sceneDataBase;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideSceneDbFactory.provideSceneDb(repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          sceneDataBase = DoubleCheck.reentrantCheck(sceneDataBase, local);
        }
      }
    }
    return (SceneDataBase) local;
  }

  /**
   * Resolves its dependencies in argument order: service, database, Context. On a cold start the
   * first caller therefore holds this lock while taking the service lock and then the database
   * lock, one after the other. For example, the first widget injection goes from
   * loadNormalManualListUseCase through sceneRepository to iSceneService and sceneDataBase, three
   * nested lock acquisitions, and later calls take none.
   */
  private SceneRepository sceneRepository() {
    Object local = sceneRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sceneRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideSceneRepositoryFactory.provideSceneRepository(repositoryModule, iSceneService(), sceneDataBase(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          sceneRepository = DoubleCheck.reentrantCheck(sceneRepository, local);
        }
      }
    }
    return (SceneRepository) local;
  }

  /**
   * Not memoized. Each call wraps the one scene repository and a dispatcher from AppModule in a
   * new use case. Used by widget injection and by the ManualList, SceneDashboard and SceneSort
   * ViewModels.
   */
  private LoadNormalManualListUseCase loadNormalManualListUseCase() {
    return new LoadNormalManualListUseCase(sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * Needs only the dispatcher. Used by widget injection, by the operate delegate and by
   * ManualListViewModel, and each of them gets its own new instance.
   */
  private ExecuteManualUseCase executeManualUseCase() {
    return new ExecuteManualUseCase(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * Dispatcher-only use case, requested here only by widget injection.
   */
  private CheckHomeBeanUseCase checkHomeBeanUseCase() {
    return new CheckHomeBeanUseCase(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * Memoized repository that resolves the service and then the database while holding its own
   * lock. The repository itself is created once, however many use cases wrap it.
   */
  private ConditionRepository conditionRepository() {
    Object local = conditionRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = conditionRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideConditionRepositoryFactory.provideConditionRepository(repositoryModule, iSceneService(), sceneDataBase());
          conditionRepository = DoubleCheck.reentrantCheck(conditionRepository, local);
        }
      }
    }
    return (ConditionRepository) local;
  }

  /**
   * Memoized repository that depends on the service only. Several use cases pair it with the scene
   * or device repository.
   */
  private ExtRepository extRepository() {
    Object local = extRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = extRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideExtRepositoryFactory.provideExtRepository(repositoryModule, iSceneService());
          extRepository = DoubleCheck.reentrantCheck(extRepository, local);
        }
      }
    }
    return (ExtRepository) local;
  }

  /**
   * Memoized repository that resolves the service and the database under its own lock, in that
   * order.
   */
  private LogRepository logRepository() {
    Object local = logRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = logRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideLogRepositoryFactory.provideLogRepository(repositoryModule, iSceneService(), sceneDataBase());
          logRepository = DoubleCheck.reentrantCheck(logRepository, local);
        }
      }
    }
    return (LogRepository) local;
  }

  /**
   * Memoized repository on the service. All five push and status use cases wrap this one instance.
   */
  private ActionRepository actionRepository() {
    Object local = actionRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = actionRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideActionRepositoryFactory.provideActionRepository(repositoryModule, iSceneService());
          actionRepository = DoubleCheck.reentrantCheck(actionRepository, local);
        }
      }
    }
    return (ActionRepository) local;
  }

  /**
   * Memoized storage that needs only the module. The read and write config use cases share it, so
   * a value written by one is read from the same store by the other.
   */
  private PreferenceStorage preferenceStorage() {
    Object local = preferenceStorage;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = preferenceStorage;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProviderPreferenceStorageFactory.providerPreferenceStorage(repositoryModule);
          preferenceStorage = DoubleCheck.reentrantCheck(preferenceStorage, local);
        }
      }
    }
    return (PreferenceStorage) local;
  }

  /**
   * Public injection hook for the widget. It forwards to injectSceneAppWidget2, which sets three
   * use-case members. Each call builds new use-case objects, so injecting the same widget twice
   * replaces its members with fresh instances over the same shared repositories.
   */
  @Override
  public void injectSceneAppWidget(SceneAppWidget sceneAppWidget) {
    injectSceneAppWidget2(sceneAppWidget);
  }

  /**
   * Memoized the same way as the repositories, with its own sentinel lock. The one CoroutineScope
   * it returns is passed to every SceneOperateViewModelDelegate, so all delegates share it.
   */
  @Override
  public CoroutineScope getApplicationScope() {
    Object local = applicationScopeCoroutineScope;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = applicationScopeCoroutineScope;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvidesApplicationScopeFactory.providesApplicationScope(appModule);
          applicationScopeCoroutineScope = DoubleCheck.reentrantCheck(applicationScopeCoroutineScope, local);
        }
      }
    }
    return (CoroutineScope) local;
  }

  /**
   * Sets nothing on the receiver. A field added to it for injection would stay unset unless this
   * method assigns it.
   */
  @Override
  public void injectHiltBroadcastReceiver(HiltBroadcastReceiver hiltBroadcastReceiver) {
  }

  /**
   * Public and memoized, so the edit-related use cases built here and in the ViewModel scope all
   * wrap one repository instance. It needs only the repository module, so its first call takes no
   * other lock.
   */
  @Override
  public EditSceneRepository getEditSceneRepository() {
    Object local = editSceneRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = editSceneRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideEditSceneRepositoryFactory.provideEditSceneRepository(repositoryModule);
          editSceneRepository = DoubleCheck.reentrantCheck(editSceneRepository, local);
        }
      }
    }
    return (EditSceneRepository) local;
  }

  /**
   * Not memoized. Each call builds a new use case on the shared edit repository. The
   * ActionDatapointList, ChooseLinkage, Delay, MessagePush and RecommendDetail ViewModels use it.
   */
  @Override
  public UpdateEditActionUseCase getUpdateEditActionUseCase() {
    return new UpdateEditActionUseCase(getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * Not memoized, and built on the shared edit repository. Requested by seven ViewModels:
   * ConditionDatapointList, ConstructGuide, GeofencingMode, LockMember, SceneDetail, Timer and
   * WeatherDetail.
   */
  @Override
  public UpdateEditConditionUseCase getUpdateEditConditionUseCase() {
    return new UpdateEditConditionUseCase(getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * Public getter with the same double-checked memoization. It resolves the scene service while
   * holding the device-repository lock.
   */
  @Override
  public DeviceRepository getDeviceRepository() {
    Object local = deviceRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = deviceRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideDeviceRepositoryFactory.provideDeviceRepository(repositoryModule, iSceneService());
          deviceRepository = DoubleCheck.reentrantCheck(deviceRepository, local);
        }
      }
    }
    return (DeviceRepository) local;
  }

  /**
   * Sets nothing on the application instance. Its singletons are reached through the getters of
   * this class instead of through fields.
   */
  @Override
  public void injectBaseApplication(BaseApplication baseApplication) {
  }

  /**
   * New use case per call on the shared edit repository. The ConstructGuide, RecommendDetail and
   * SceneDetail ViewModels use it.
   */
  @Override
  public ClearEditSceneUseCase getClearEditSceneUseCase() {
    return new ClearEditSceneUseCase(getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * Returns a new use case on the memoized recommendation repository on each call. Its first call
   * may create the scene service too.
   */
  @Override
  public LoadDeviceRecommendListUseCase LoadDeviceRecommendListUseCase() {
    return new LoadDeviceRecommendListUseCase(recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * A new use case per call on the shared recommendation repository and the IO dispatcher.
   */
  @Override
  public LoadRecommendMatchTwoUseCase LoadRecommendMatchTwoUseCase() {
    return new LoadRecommendMatchTwoUseCase(recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  /**
   * Each call returns a builder whose build() creates a separate ActivityRetainedCImpl, with its
   * own lifecycle field and its own delegate module. Only this root is shared between retained
   * scopes.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Each builder made here needs a Service before build(). The resulting ServiceCImpl links back
   * to this root.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Sets the three members in order and returns the same widget. On the first injection the first
   * call may create the service, the database and the scene repository before the other two
   * members are set.
   */
  private SceneAppWidget injectSceneAppWidget2(SceneAppWidget instance) {
    SceneAppWidget_MembersInjector.injectLoadNormalManualListUseCase(instance, loadNormalManualListUseCase());
    SceneAppWidget_MembersInjector.injectExecuteManualUseCase(instance, executeManualUseCase());
    SceneAppWidget_MembersInjector.injectCheckHomeBeanUseCase(instance, checkHomeBeanUseCase());
    return instance;
  }

  /**
   * Collects the modules before the root exists. Each setter rejects null through checkNotNull,
   * which throws NullPointerException, so a module field is either unset (null) or a real instance
   * when build() runs.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * Optional. When it is not called, build() creates a default AppModule.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required input. build() fails if this was never called.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Optional. When it is not called, build() creates a default RepositoryModule.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * AppModule and RepositoryModule get no-argument defaults when unset. ApplicationContextModule
     * has no default, so checkBuilderRequirement throws IllegalStateException when it is missing.
     * Example: builder().build() with no setters first creates a default AppModule, then throws at
     * the context check before any RepositoryModule is made.
     */
    public BaseApplication_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerBaseApplication_HiltComponents_SingletonC(appModule, applicationContextModule, repositoryModule);
    }
  }

  /**
   * Takes no input from the caller. Every build() starts a new retained scope tied to the one
   * root.
   */
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      // A new SceneOperateViewModelDelegateModule per retained scope, so delegates built in
      // different retained scopes come from different module instances.
      return new ActivityRetainedCImpl(singletonC, new SceneOperateViewModelDelegateModule());
    }
  }

  /**
   * Collects the Service for a service scope. build() cannot succeed until service() has been
   * called with a non-null value.
   */
  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws NullPointerException here, so a null service is rejected at the setter
      // rather than at build time.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was never called. Otherwise it creates a
      // ServiceCImpl linked to the root.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Scope kept across configuration changes of an activity, under Hilt's ActivityRetainedComponent
   * rules. It owns the lifecycle object and the delegate module, creates activity components, and
   * builds the use cases that both the operate delegate and several ViewModels need.
   */
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    /**
     * Self reference given to activity and ViewModel builders so they all point to this retained
     * scope.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized per retained scope, not per application: each ActivityRetainedCImpl gets its own
     * lifecycle object on first request.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    /**
     * Module passed to the delegate factory each time a SceneOperateViewModelDelegate is built in
     * this scope.
     */
    private final SceneOperateViewModelDelegateModule sceneOperateViewModelDelegateModule;

    private ActivityRetainedCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        SceneOperateViewModelDelegateModule sceneOperateViewModelDelegateModuleParam) {
      this.singletonC = singletonC;
      this.sceneOperateViewModelDelegateModule = sceneOperateViewModelDelegateModuleParam;
    }

    /**
     * Each activity component made here points to this retained scope. Activities that share it
     * therefore reach the same lifecycle object and delegate module.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * lifecycle() returns Object, so the value is cast here. The field only ever holds the
     * sentinel or the newInstance() result, and the sentinel has been replaced before this return.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Same double-checked pattern as the root singletons, locking this scope's own sentinel.
     * newInstance() takes no dependencies, so no other lock is taken inside.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (Object) local;
    }

    /**
     * Not memoized. The delegate needs it, and the ExecuteResult, SceneDetail, SceneHome and
     * SceneLogs ViewModels also reach it through this scope. Each call builds a new use case on
     * the root's scene repository.
     */
    private LoadSceneDetailUseCase loadSceneDetailUseCase() {
      return new LoadSceneDetailUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * New per call. Used by the operate delegate and by the ExecuteResult and SceneDetail
     * ViewModels.
     */
    private LoadSimpleSceneUseCase loadSimpleSceneUseCase() {
      return new LoadSimpleSceneUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * New per call. Used by the operate delegate and by SceneDetailViewModel.
     */
    private SwitchAutomationUseCase switchAutomationUseCase() {
      return new SwitchAutomationUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
    }

    /**
     * Not memoized. Each call builds a new delegate from four fresh use cases and the one
     * application scope. Example: creating AutomationListViewModel and ManualListViewModel in the
     * same retained scope gives two different delegates that share one CoroutineScope. The
     * AutomationList, DeviceScenes, ManualList and SceneDashboard ViewModels each receive one.
     */
    private SceneOperateViewModelDelegate sceneOperateViewModelDelegate() {
      return SceneOperateViewModelDelegateModule_ProvideSceneOperateViewModelDelegateFactory.provideSceneOperateViewModelDelegate(sceneOperateViewModelDelegateModule, loadSceneDetailUseCase(), singletonC.executeManualUseCase(), loadSimpleSceneUseCase(), switchAutomationUseCase(), singletonC.getApplicationScope());
    }

    /**
     * ViewModel scope. One instance comes from each ViewModelCBuilder.build(). It owns one lazily
     * created provider per ViewModel class and the construction methods those providers dispatch
     * to. Use cases built here are new per ViewModel; repositories come from the root.
     */
    private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
      private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Self reference handed to each SwitchingProvider, so a provider's get() calls back into
       * this scope's construction methods.
       */
      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * Provider fields start null and are filled by their provider method on first use, usually
       * by getHiltViewModelMap. Later calls reuse the same provider object.
       */
      private volatile Provider<ActionDatapointListViewModel> actionDatapointListViewModelProvider;

      private volatile Provider<AutomationListViewModel> automationListViewModelProvider;

      private volatile Provider<ChooseCityViewModel> chooseCityViewModelProvider;

      private volatile Provider<ChooseLinkageViewModel> chooseLinkageViewModelProvider;

      private volatile Provider<ConditionDatapointListViewModel> conditionDatapointListViewModelProvider;

      private volatile Provider<ConstructGuideViewModel> constructGuideViewModelProvider;

      private volatile Provider<DelayViewModel> delayViewModelProvider;

      private volatile Provider<DeviceChooseViewModel> deviceChooseViewModelProvider;

      private volatile Provider<DeviceScenesVieModel> deviceScenesVieModelProvider;

      private volatile Provider<EffectivePeriodViewModel> effectivePeriodViewModelProvider;

      private volatile Provider<ExceptionDetailViewModel> exceptionDetailViewModelProvider;

      private volatile Provider<ExecuteResultViewModel> executeResultViewModelProvider;

      private volatile Provider<GeofencingModeViewModel> geofencingModeViewModelProvider;

      private volatile Provider<IconStyleViewModel> iconStyleViewModelProvider;

      private volatile Provider<InvalidSceneViewModel> invalidSceneViewModelProvider;

      private volatile Provider<LinkageTypeViewModel> linkageTypeViewModelProvider;

      private volatile Provider<LockMemberViewModel> lockMemberViewModelProvider;

      private volatile Provider<ManualListViewModel> manualListViewModelProvider;

      private volatile Provider<MessagePushViewModel> messagePushViewModelProvider;

      private volatile Provider<OfflineDeviceListModel> offlineDeviceListModelProvider;

      private volatile Provider<RecommendDetailViewModel> recommendDetailViewModelProvider;

      private volatile Provider<RecommendListViewModel> recommendListViewModelProvider;

      private volatile Provider<SceneDashboardViewModel> sceneDashboardViewModelProvider;

      private volatile Provider<SceneDetailViewModel> sceneDetailViewModelProvider;

      private volatile Provider<SceneExtensionInfoViewModel> sceneExtensionInfoViewModelProvider;

      private volatile Provider<SceneHomeViewModel> sceneHomeViewModelProvider;

      private volatile Provider<SceneLogsViewModel> sceneLogsViewModelProvider;

      private volatile Provider<SceneSortViewModel> sceneSortViewModelProvider;

      private volatile Provider<TimerViewModel> timerViewModelProvider;

      private volatile Provider<WeatherDetailViewModel> weatherDetailViewModelProvider;

      private volatile Provider<WeatherListViewModel> weatherListViewModelProvider;

      /**
       * Keeps the root and retained scopes so construction methods can reach singletons and
       * retained-scope use cases. All provider fields start null.
       */
      private ViewModelCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;


      }

      /**
       * Builds a new 31-entry map on each call. Each key is a ViewModel's fully qualified class
       * name, which is what the Hilt factory uses for lookup, so a moved or renamed class needs
       * its key changed here. Each value is the cached SwitchingProvider; the raw Provider cast
       * lets a Provider of a specific type sit in a map of Provider<ViewModel>. Example: the
       * SceneHomeViewModel key leads to sceneHomeViewModelProvider(), then id 25, then case 25. A
       * new ViewModel needs a field, a provider method with id 31, a switch case, a map entry and
       * a key-set entry, and both sizes raised to 32.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(31).put("com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel", ((Provider) actionDatapointListViewModelProvider())).put("com.tuya.smart.scene.home.automation.AutomationListViewModel", ((Provider) automationListViewModelProvider())).put("com.tuya.samrt.scene.condition.position.ChooseCityViewModel", ((Provider) chooseCityViewModelProvider())).put("com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel", ((Provider) chooseLinkageViewModelProvider())).put("com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel", ((Provider) conditionDatapointListViewModelProvider())).put("com.tuya.smart.scene.construct.guide.ConstructGuideViewModel", ((Provider) constructGuideViewModelProvider())).put("com.tuya.smart.scene.action.delay.DelayViewModel", ((Provider) delayViewModelProvider())).put("com.tuya.smart.scene.device.choose.DeviceChooseViewModel", ((Provider) deviceChooseViewModelProvider())).put("com.tuya.smart.scene.home.device.DeviceScenesVieModel", ((Provider) deviceScenesVieModelProvider())).put("com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel", ((Provider) effectivePeriodViewModelProvider())).put("com.tuya.smart.scene.record.exception.ExceptionDetailViewModel", ((Provider) exceptionDetailViewModelProvider())).put("com.tuya.smart.scene.home.execute.ExecuteResultViewModel", ((Provider) executeResultViewModelProvider())).put("com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel", ((Provider) geofencingModeViewModelProvider())).put("com.tuya.smart.scene.construct.extension.IconStyleViewModel", ((Provider) iconStyleViewModelProvider())).put("com.tuya.smart.scene.home.invalid.InvalidSceneViewModel", ((Provider) invalidSceneViewModelProvider())).put("com.tuya.smart.scene.action.linkage.LinkageTypeViewModel", ((Provider) linkageTypeViewModelProvider())).put("com.tuya.samrt.scene.condition.member.LockMemberViewModel", ((Provider) lockMemberViewModelProvider())).put("com.tuya.smart.scene.home.manual.ManualListViewModel", ((Provider) manualListViewModelProvider())).put("com.tuya.smart.scene.action.push.MessagePushViewModel", ((Provider) messagePushViewModelProvider())).put("com.tuya.smart.scene.home.offline.OfflineDeviceListModel", ((Provider) offlineDeviceListModelProvider())).put("com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel", ((Provider) recommendDetailViewModelProvider())).put("com.tuya.smart.scene.recommend.list.RecommendListViewModel", ((Provider) recommendListViewModelProvider())).put("com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel", ((Provider) sceneDashboardViewModelProvider())).put("com.tuya.smart.scene.construct.detail.SceneDetailViewModel", ((Provider) sceneDetailViewModelProvider())).put("com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel", ((Provider) sceneExtensionInfoViewModelProvider())).put("com.tuya.smart.scene.home.tab.SceneHomeViewModel", ((Provider) sceneHomeViewModelProvider())).put("com.tuya.smart.scene.record.list.SceneLogsViewModel", ((Provider) sceneLogsViewModelProvider())).put("com.tuya.smart.scene.home.sort.SceneSortViewModel", ((Provider) sceneSortViewModelProvider())).put("com.tuya.samrt.scene.condition.timer.TimerViewModel", ((Provider) timerViewModelProvider())).put("com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel", ((Provider) weatherDetailViewModelProvider())).put("com.tuya.samrt.scene.condition.weather.WeatherListViewModel", ((Provider) weatherListViewModelProvider())).build();
      }

      /**
       * New per call on the memoized device repository, for action data points of a single device.
       */
      private LoadActionDeviceDpListUseCase loadActionDeviceDpListUseCase() {
        return new LoadActionDeviceDpListUseCase(singletonC.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the device repository, for action data points of a group.
       */
      private LoadActionGroupDpListUseCase loadActionGroupDpListUseCase() {
        return new LoadActionGroupDpListUseCase(singletonC.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the shared edit repository. Fifteen construction methods in this scope
       * call it, so each of those ViewModels gets its own instance over the same edit state
       * holder.
       */
      private LoadEditSceneUseCase loadEditSceneUseCase() {
        return new LoadEditSceneUseCase(singletonC.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Arguments are evaluated left to right. On a cold start the device repository (and the
       * service) may therefore be created before the edit repository. Each call returns a new
       * ViewModel.
       */
      private ActionDatapointListViewModel actionDatapointListViewModel() {
        return new ActionDatapointListViewModel(loadActionDeviceDpListUseCase(), loadActionGroupDpListUseCase(), singletonC.getUpdateEditActionUseCase(), loadEditSceneUseCase());
      }

      /**
       * New per call on the scene repository. Used by the AutomationList and SceneSort ViewModels.
       */
      private LoadNormalAutomationListUseCase loadNormalAutomationListUseCase() {
        return new LoadNormalAutomationListUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the scene repository. Used by the AutomationList and InvalidScene
       * ViewModels.
       */
      private LoadInvalidAutomationListUseCase loadInvalidAutomationListUseCase() {
        return new LoadInvalidAutomationListUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the recommendation repository. Used by the AutomationList, ConstructGuide,
       * ManualList and RecommendList ViewModels.
       */
      private LoadRecommendListUseCase loadRecommendListUseCase() {
        return new LoadRecommendListUseCase(singletonC.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the recommendation repository. Used by the AutomationList, ManualList and
       * RecommendList ViewModels.
       */
      private LoadCollectListUseCase loadCollectListUseCase() {
        return new LoadCollectListUseCase(singletonC.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * The fifth argument is a new delegate from the retained scope, not one shared with other
       * ViewModels.
       */
      private AutomationListViewModel automationListViewModel() {
        return new AutomationListViewModel(loadNormalAutomationListUseCase(), loadInvalidAutomationListUseCase(), loadRecommendListUseCase(), loadCollectListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate());
      }

      /**
       * New per call on the condition repository. Used by the ChooseCity, EffectivePeriod and
       * WeatherDetail ViewModels.
       */
      private LocateCityByCoordinateUseCase locateCityByCoordinateUseCase() {
        return new LocateCityByCoordinateUseCase(singletonC.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the condition repository. Only the city chooser requests it.
       */
      private LoadCityListUseCase loadCityListUseCase() {
        return new LoadCityListUseCase(singletonC.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Passes the application Context from ApplicationContextModule, so the ViewModel receives no
       * Activity reference.
       */
      private ChooseCityViewModel chooseCityViewModel() {
        return new ChooseCityViewModel(locateCityByCoordinateUseCase(), loadCityListUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      /**
       * New per call on the scene repository. It sits next to the automation variant for the
       * linkage chooser.
       */
      private LoadNormalManualListFromNetUseCase loadNormalManualListFromNetUseCase() {
        return new LoadNormalManualListFromNetUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the scene repository, paired with the manual-list variant above.
       */
      private LoadNormalAutomationListFromNetUseCase loadNormalAutomationListFromNetUseCase() {
        return new LoadNormalAutomationListFromNetUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Combines the two network list use cases with the shared edit update and edit load use
       * cases.
       */
      private ChooseLinkageViewModel chooseLinkageViewModel() {
        return new ChooseLinkageViewModel(loadNormalManualListFromNetUseCase(), loadNormalAutomationListFromNetUseCase(), singletonC.getUpdateEditActionUseCase(), loadEditSceneUseCase());
      }

      /**
       * New per call on the device repository, for condition data points.
       */
      private LoadConditionDeviceDpListUseCase loadConditionDeviceDpListUseCase() {
        return new LoadConditionDeviceDpListUseCase(singletonC.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Reads and writes edit state through loadEditSceneUseCase and the root's condition updater.
       */
      private ConditionDatapointListViewModel conditionDatapointListViewModel() {
        return new ConditionDatapointListViewModel(loadConditionDeviceDpListUseCase(), loadEditSceneUseCase(), singletonC.getUpdateEditConditionUseCase());
      }

      /**
       * New per call on the condition repository. Used by the ConstructGuide and SceneDetail
       * ViewModels.
       */
      private LoadConditionItemUseCase loadConditionItemUseCase() {
        return new LoadConditionItemUseCase(singletonC.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the condition repository. Used by the ConstructGuide, RecommendDetail and
       * SceneDetail ViewModels.
       */
      private LoadConditionAllUseCase loadConditionAllUseCase() {
        return new LoadConditionAllUseCase(singletonC.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the scene repository. Only the construct guide requests it.
       */
      private LoadSceneCreateLimitUseCase loadSceneCreateLimitUseCase() {
        return new LoadSceneCreateLimitUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Eight arguments. A cold first call may create the recommendation, condition, scene and
       * edit repositories, in that order, along with the service and database they need.
       */
      private ConstructGuideViewModel constructGuideViewModel() {
        return new ConstructGuideViewModel(loadRecommendListUseCase(), loadConditionItemUseCase(), loadConditionAllUseCase(), loadSceneCreateLimitUseCase(), loadEditSceneUseCase(), singletonC.getUpdateEditConditionUseCase(), singletonC.getClearEditSceneUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      /**
       * Touches no repository directly, only edit-state use cases, so after the edit repository
       * exists no singleton creation happens here.
       */
      private DelayViewModel delayViewModel() {
        return new DelayViewModel(loadEditSceneUseCase(), singletonC.getUpdateEditActionUseCase());
      }

      /**
       * New per call on the device repository. It is the first of the four device-list use cases
       * the device chooser takes.
       */
      private LoadConditionDeviceListUseCase loadConditionDeviceListUseCase() {
        return new LoadConditionDeviceListUseCase(singletonC.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the device repository, for lock devices.
       */
      private LoadLockDeviceListUseCase loadLockDeviceListUseCase() {
        return new LoadLockDeviceListUseCase(singletonC.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the device repository, for face devices.
       */
      private LoadFaceDeviceListUseCase loadFaceDeviceListUseCase() {
        return new LoadFaceDeviceListUseCase(singletonC.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the device repository, for action devices.
       */
      private LoadActionDeviceListUseCase loadActionDeviceListUseCase() {
        return new LoadActionDeviceListUseCase(singletonC.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Five use cases plus the application Context. Four of them wrap the same device repository
       * instance.
       */
      private DeviceChooseViewModel deviceChooseViewModel() {
        return new DeviceChooseViewModel(loadConditionDeviceListUseCase(), loadLockDeviceListUseCase(), loadFaceDeviceListUseCase(), loadActionDeviceListUseCase(), loadEditSceneUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      /**
       * Wraps two repositories, scene and extension. A first call creates them one after the
       * other, each under its own lock, never holding both locks at once.
       */
      private LoadSceneAllListUseCase loadSceneAllListUseCase() {
        return new LoadSceneAllListUseCase(singletonC.sceneRepository(), singletonC.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Gets its own delegate from the retained scope alongside the all-scene loader.
       */
      private DeviceScenesVieModel deviceScenesVieModel() {
        return new DeviceScenesVieModel(loadSceneAllListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate());
      }

      /**
       * New per call on the condition repository. Only EffectivePeriodViewModel requests it.
       */
      private LocateCityByCityIdUseCase locateCityByCityIdUseCase() {
        return new LocateCityByCityIdUseCase(singletonC.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Both use cases wrap the same condition repository instance.
       */
      private EffectivePeriodViewModel effectivePeriodViewModel() {
        return new EffectivePeriodViewModel(locateCityByCoordinateUseCase(), locateCityByCityIdUseCase());
      }

      /**
       * New per call on the log repository. Only ExceptionDetailViewModel requests it.
       */
      private SceneLogDetailUseCase sceneLogDetailUseCase() {
        return new SceneLogDetailUseCase(singletonC.logRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Single dependency. A cold call may create the service, the database and the log
       * repository.
       */
      private ExceptionDetailViewModel exceptionDetailViewModel() {
        return new ExceptionDetailViewModel(sceneLogDetailUseCase());
      }

      /**
       * Dispatcher only; no repository is touched.
       */
      private LoadExecuteResultUseCase loadExecuteResultUseCase() {
        return new LoadExecuteResultUseCase(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Dispatcher only, like the execute-result loader.
       */
      private ReleaseDeviceMonitorUseCase releaseDeviceMonitorUseCase() {
        return new ReleaseDeviceMonitorUseCase(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Mixes two use cases built here with two from the retained scope. All four are still new
       * objects for this ViewModel.
       */
      private ExecuteResultViewModel executeResultViewModel() {
        return new ExecuteResultViewModel(loadExecuteResultUseCase(), activityRetainedCImpl.loadSimpleSceneUseCase(), activityRetainedCImpl.loadSceneDetailUseCase(), releaseDeviceMonitorUseCase());
      }

      /**
       * Edit-state only: the condition updater from the root and the edit loader from this scope.
       */
      private GeofencingModeViewModel geofencingModeViewModel() {
        return new GeofencingModeViewModel(singletonC.getUpdateEditConditionUseCase(), loadEditSceneUseCase());
      }

      /**
       * New per call on the extension repository. Used by the IconStyle, SceneDetail and
       * SceneExtensionInfo ViewModels.
       */
      private LoadIconStyleUseCase loadIconStyleUseCase() {
        return new LoadIconStyleUseCase(singletonC.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the extension repository. Used by the same three ViewModels as the
       * icon-style loader.
       */
      private GenerateIconStyleUseCase generateIconStyleUseCase() {
        return new GenerateIconStyleUseCase(singletonC.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Both use cases wrap the one extension repository.
       */
      private IconStyleViewModel iconStyleViewModel() {
        return new IconStyleViewModel(loadIconStyleUseCase(), generateIconStyleUseCase());
      }

      /**
       * New per call on the scene repository. Used by the InvalidScene and ManualList ViewModels.
       */
      private LoadInvalidManualListUseCase loadInvalidManualListUseCase() {
        return new LoadInvalidManualListUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the scene repository. Only InvalidSceneViewModel requests it.
       */
      private DeleteBatchSceneUseCase deleteBatchSceneUseCase() {
        return new DeleteBatchSceneUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * All three use cases wrap the one scene repository.
       */
      private InvalidSceneViewModel invalidSceneViewModel() {
        return new InvalidSceneViewModel(loadInvalidAutomationListUseCase(), loadInvalidManualListUseCase(), deleteBatchSceneUseCase());
      }

      /**
       * Takes only the edit loader, so it reads the same edit repository as the other
       * scene-editing screens.
       */
      private LinkageTypeViewModel linkageTypeViewModel() {
        return new LinkageTypeViewModel(loadEditSceneUseCase());
      }

      /**
       * New per call on the condition repository, for lock-device members.
       */
      private LoadLockDeviceMemberListUseCase loadLockDeviceMemberListUseCase() {
        return new LoadLockDeviceMemberListUseCase(singletonC.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Loads members through the condition repository and reads and writes edit state through the
       * edit repository.
       */
      private LockMemberViewModel lockMemberViewModel() {
        return new LockMemberViewModel(loadLockDeviceMemberListUseCase(), loadEditSceneUseCase(), singletonC.getUpdateEditConditionUseCase());
      }

      /**
       * New per call on the scene repository. Only ManualListViewModel requests it.
       */
      private LoadSceneListByTypeUseCase loadSceneListByTypeUseCase() {
        return new LoadSceneListByTypeUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Seven arguments. Two come from the root (the manual list loader and the execute use case)
       * and one from the retained scope (a new delegate); the rest are built in this scope.
       */
      private ManualListViewModel manualListViewModel() {
        return new ManualListViewModel(singletonC.loadNormalManualListUseCase(), loadInvalidManualListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate(), singletonC.executeManualUseCase(), loadSceneListByTypeUseCase(), loadRecommendListUseCase(), loadCollectListUseCase());
      }

      /**
       * New per call on the action repository. Used by the MessagePush and RecommendDetail
       * ViewModels.
       */
      private LoadPushListUseCase loadPushListUseCase() {
        return new LoadPushListUseCase(singletonC.actionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the action repository, for mobile push.
       */
      private LoadMobilePushUseCase loadMobilePushUseCase() {
        return new LoadMobilePushUseCase(singletonC.actionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the action repository, for SMS push.
       */
      private LoadSmsPushUseCase loadSmsPushUseCase() {
        return new LoadSmsPushUseCase(singletonC.actionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the action repository. Used by the MessagePush and RecommendDetail
       * ViewModels.
       */
      private LoadMobileStatusUseCase loadMobileStatusUseCase() {
        return new LoadMobileStatusUseCase(singletonC.actionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the action repository. Used by the same two ViewModels as the
       * mobile-status loader.
       */
      private LoadSmsStatusUseCase loadSmsStatusUseCase() {
        return new LoadSmsStatusUseCase(singletonC.actionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Five of its seven use cases wrap the one action repository; the other two wrap the edit
       * repository.
       */
      private MessagePushViewModel messagePushViewModel() {
        return new MessagePushViewModel(loadPushListUseCase(), singletonC.getUpdateEditActionUseCase(), loadMobilePushUseCase(), loadSmsPushUseCase(), loadEditSceneUseCase(), loadMobileStatusUseCase(), loadSmsStatusUseCase());
      }

      /**
       * Wraps the scene and extension repositories, resolved one after the other.
       */
      private LoadOfflineDeviceUserCase loadOfflineDeviceUserCase() {
        return new LoadOfflineDeviceUserCase(singletonC.sceneRepository(), singletonC.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Single dependency, built fresh with each ViewModel.
       */
      private OfflineDeviceListModel offlineDeviceListModel() {
        return new OfflineDeviceListModel(loadOfflineDeviceUserCase());
      }

      /**
       * Wraps the scene repository, not the recommendation repository.
       */
      private SaveRecommendUseCase saveRecommendUseCase() {
        return new SaveRecommendUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Also on the scene repository. Only RecommendDetailViewModel requests it.
       */
      private UnlikeDetailRecommendUseCase unlikeDetailRecommendUseCase() {
        return new UnlikeDetailRecommendUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the recommendation repository.
       */
      private LoadRecommendDetailUseCase loadRecommendDetailUseCase() {
        return new LoadRecommendDetailUseCase(singletonC.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the recommendation repository, for device-based recommendation detail.
       */
      private LoadDeviceRecommendDetailUseCase loadDeviceRecommendDetailUseCase() {
        return new LoadDeviceRecommendDetailUseCase(singletonC.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the recommendation repository. Used by the RecommendDetail, RecommendList,
       * SceneDashboard and SceneHome ViewModels.
       */
      private RefreshRecommendListUseCase refreshRecommendListUseCase() {
        return new RefreshRecommendListUseCase(singletonC.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the recommendation repository.
       */
      private LoadOemProductUrlUseCase loadOemProductUrlUseCase() {
        return new LoadOemProductUrlUseCase(singletonC.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the recommendation repository, next to the OEM variant above.
       */
      private LoadProductUrlUseCase loadProductUrlUseCase() {
        return new LoadProductUrlUseCase(singletonC.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the edit repository. Used by the RecommendDetail and SceneDetail
       * ViewModels.
       */
      private UpdateEditSceneUseCase updateEditSceneUseCase() {
        return new UpdateEditSceneUseCase(singletonC.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the edit repository. Used by the RecommendDetail and SceneDetail
       * ViewModels.
       */
      private RemoveActionUseCase removeActionUseCase() {
        return new RemoveActionUseCase(singletonC.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the scene repository. Used by the RecommendDetail and SceneHome
       * ViewModels.
       */
      private RefreshNormalListUseCase refreshNormalListUseCase() {
        return new RefreshNormalListUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Eighteen arguments: seventeen use cases and the application Context. A cold first call may
       * create five repositories (scene, recommendation, action, edit, condition), plus the
       * service and database they need, before the ViewModel exists.
       */
      private RecommendDetailViewModel recommendDetailViewModel() {
        return new RecommendDetailViewModel(saveRecommendUseCase(), unlikeDetailRecommendUseCase(), loadRecommendDetailUseCase(), loadDeviceRecommendDetailUseCase(), loadPushListUseCase(), refreshRecommendListUseCase(), loadOemProductUrlUseCase(), loadProductUrlUseCase(), loadMobileStatusUseCase(), loadSmsStatusUseCase(), updateEditSceneUseCase(), loadEditSceneUseCase(), loadConditionAllUseCase(), singletonC.getClearEditSceneUseCase(), singletonC.getUpdateEditActionUseCase(), removeActionUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), refreshNormalListUseCase());
      }

      /**
       * All three use cases wrap the one recommendation repository.
       */
      private RecommendListViewModel recommendListViewModel() {
        return new RecommendListViewModel(loadRecommendListUseCase(), loadCollectListUseCase(), refreshRecommendListUseCase());
      }

      /**
       * New per call on the recommendation repository. Only SceneDashboardViewModel requests it.
       */
      private LoadDashboardRecommendUseCase loadDashboardRecommendUseCase() {
        return new LoadDashboardRecommendUseCase(singletonC.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the recommendation repository, distinct from the scene-repository variant
       * used for detail pages.
       */
      private UnlikeRecommendUseCase unlikeRecommendUseCase() {
        return new UnlikeRecommendUseCase(singletonC.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Reads from the one preference storage. Its writer counterpart below wraps the same
       * instance.
       */
      private LoadDashboardRecommendConfig loadDashboardRecommendConfig() {
        return new LoadDashboardRecommendConfig(singletonC.preferenceStorage(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Writes to the same preference storage the loader above reads.
       */
      private WriteDashboardRecommendConfig writeDashboardRecommendConfig() {
        return new WriteDashboardRecommendConfig(singletonC.preferenceStorage(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Seven arguments: a root manual-list loader, a new retained-scope delegate, and five use
       * cases built here.
       */
      private SceneDashboardViewModel sceneDashboardViewModel() {
        return new SceneDashboardViewModel(singletonC.loadNormalManualListUseCase(), loadDashboardRecommendUseCase(), unlikeRecommendUseCase(), loadDashboardRecommendConfig(), refreshRecommendListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate(), writeDashboardRecommendConfig());
      }

      /**
       * New per call on the edit repository. Only SceneDetailViewModel requests it.
       */
      private NameUpdateEventUserCase nameUpdateEventUserCase() {
        return new NameUpdateEventUserCase(singletonC.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Wraps the scene repository, so saving goes through a different repository than the
       * edit-state use cases.
       */
      private SaveEditSceneUseCase saveEditSceneUseCase() {
        return new SaveEditSceneUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the scene repository. Used by the SceneDetail and SceneSort ViewModels.
       */
      private DeleteSceneUseCase deleteSceneUseCase() {
        return new DeleteSceneUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the edit repository. Used by the SceneDetail and SceneExtensionInfo
       * ViewModels.
       */
      private UpdateSceneExtConditionUseCase updateSceneExtConditionUseCase() {
        return new UpdateSceneExtConditionUseCase(singletonC.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Wraps the device and extension repositories, resolved one after the other.
       */
      private ValidateSceneUseCase validateSceneUseCase() {
        return new ValidateSceneUseCase(singletonC.getDeviceRepository(), singletonC.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the edit repository. Only SceneDetailViewModel requests it.
       */
      private RemoveConditionUseCase removeConditionUseCase() {
        return new RemoveConditionUseCase(singletonC.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the edit repository. Only SceneDetailViewModel requests it.
       */
      private SortActionsUseCase sortActionsUseCase() {
        return new SortActionsUseCase(singletonC.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the edit repository. Only SceneDetailViewModel requests it.
       */
      private LoadSceneChangeUseCase loadSceneChangeUseCase() {
        return new LoadSceneChangeUseCase(singletonC.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Twenty use cases, the widest graph here. Three come from the retained scope (scene detail,
       * simple scene, switch automation), two from the root (clear edit, update condition), and
       * the rest are built in this scope. Each is a new instance.
       */
      private SceneDetailViewModel sceneDetailViewModel() {
        return new SceneDetailViewModel(loadEditSceneUseCase(), updateEditSceneUseCase(), singletonC.getClearEditSceneUseCase(), activityRetainedCImpl.loadSceneDetailUseCase(), nameUpdateEventUserCase(), loadConditionAllUseCase(), saveEditSceneUseCase(), deleteSceneUseCase(), activityRetainedCImpl.loadSimpleSceneUseCase(), singletonC.getUpdateEditConditionUseCase(), loadConditionItemUseCase(), updateSceneExtConditionUseCase(), generateIconStyleUseCase(), activityRetainedCImpl.switchAutomationUseCase(), validateSceneUseCase(), removeConditionUseCase(), removeActionUseCase(), sortActionsUseCase(), loadSceneChangeUseCase(), loadIconStyleUseCase());
      }

      /**
       * Four use cases, two on the edit repository and two on the extension repository.
       */
      private SceneExtensionInfoViewModel sceneExtensionInfoViewModel() {
        return new SceneExtensionInfoViewModel(loadEditSceneUseCase(), updateSceneExtConditionUseCase(), generateIconStyleUseCase(), loadIconStyleUseCase());
      }

      /**
       * New per call on the recommendation repository. Only SceneHomeViewModel requests it.
       */
      private RefreshCollectListUseCase refreshCollectListUseCase() {
        return new RefreshCollectListUseCase(singletonC.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the scene repository. Only SceneHomeViewModel requests it.
       */
      private SwitchDbAutomationUseCase switchDbAutomationUseCase() {
        return new SwitchDbAutomationUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the scene repository. Only SceneHomeViewModel requests it.
       */
      private DeleteDbSceneUseCase deleteDbSceneUseCase() {
        return new DeleteDbSceneUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the extension repository. It is the one dependency set as a member,
       * through injectSceneHomeViewModel, not a constructor argument.
       */
      private LoadGuideBannerSceneUseCase loadGuideBannerSceneUseCase() {
        return new LoadGuideBannerSceneUseCase(singletonC.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the scene repository.
       */
      private LoadSceneTabUseCase loadSceneTabUseCase() {
        return new LoadSceneTabUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Reads the guide-shown flag from the one preference storage.
       */
      private LoadGuideShownConfig loadGuideShownConfig() {
        return new LoadGuideShownConfig(singletonC.preferenceStorage(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Writes to the same storage the guide loader reads.
       */
      private WriteGuideShownConfig writeGuideShownConfig() {
        return new WriteGuideShownConfig(singletonC.preferenceStorage(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Unlike the other ViewModels, it is created through SceneHomeViewModel_Factory.newInstance
       * with nine arguments and then passed through injectSceneHomeViewModel. The guide-banner use
       * case is set only after the constructor returns, so the constructor cannot use it yet.
       */
      private SceneHomeViewModel sceneHomeViewModel() {
        return injectSceneHomeViewModel(SceneHomeViewModel_Factory.newInstance(refreshNormalListUseCase(), refreshRecommendListUseCase(), refreshCollectListUseCase(), switchDbAutomationUseCase(), deleteDbSceneUseCase(), activityRetainedCImpl.loadSceneDetailUseCase(), loadSceneTabUseCase(), loadGuideShownConfig(), writeGuideShownConfig()));
      }

      /**
       * New per call on the log repository.
       */
      private SceneLogsListUseCase sceneLogsListUseCase() {
        return new SceneLogsListUseCase(singletonC.logRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the log repository.
       */
      private SceneLogDetailListUseCase sceneLogDetailListUseCase() {
        return new SceneLogDetailListUseCase(singletonC.logRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Two log use cases and one retained-scope detail loader.
       */
      private SceneLogsViewModel sceneLogsViewModel() {
        return new SceneLogsViewModel(sceneLogsListUseCase(), activityRetainedCImpl.loadSceneDetailUseCase(), sceneLogDetailListUseCase());
      }

      /**
       * New per call on the scene repository. Only SceneSortViewModel requests it.
       */
      private SortSceneListUseCase sortSceneListUseCase() {
        return new SortSceneListUseCase(singletonC.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * The manual list loader comes from the root; the automation list, sort and delete use cases
       * are built here.
       */
      private SceneSortViewModel sceneSortViewModel() {
        return new SceneSortViewModel(singletonC.loadNormalManualListUseCase(), loadNormalAutomationListUseCase(), sortSceneListUseCase(), deleteSceneUseCase());
      }

      /**
       * Edit-state use cases plus the application Context.
       */
      private TimerViewModel timerViewModel() {
        return new TimerViewModel(loadEditSceneUseCase(), singletonC.getUpdateEditConditionUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      /**
       * New per call on the condition repository.
       */
      private LoadWeatherDetailUseCase loadWeatherDetailUseCase() {
        return new LoadWeatherDetailUseCase(singletonC.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * New per call on the condition repository.
       */
      private LoadEditWeatherDetailUseCase loadEditWeatherDetailUseCase() {
        return new LoadEditWeatherDetailUseCase(singletonC.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Five use cases: three on the condition repository and two on the edit repository.
       */
      private WeatherDetailViewModel weatherDetailViewModel() {
        return new WeatherDetailViewModel(locateCityByCoordinateUseCase(), loadWeatherDetailUseCase(), loadEditWeatherDetailUseCase(), singletonC.getUpdateEditConditionUseCase(), loadEditSceneUseCase());
      }

      /**
       * New per call on the condition repository.
       */
      private LoadWeatherListUseCase loadWeatherListUseCase() {
        return new LoadWeatherListUseCase(singletonC.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonC.appModule));
      }

      /**
       * Single dependency on the weather list loader.
       */
      private WeatherListViewModel weatherListViewModel() {
        return new WeatherListViewModel(loadWeatherListUseCase());
      }

      /**
       * Sets the guide-banner member on an already constructed instance and returns that same
       * instance.
       */
      private SceneHomeViewModel injectSceneHomeViewModel(SceneHomeViewModel instance) {
        SceneHomeViewModel_MembersInjector.injectLoadGuideBannerSceneUseCase(instance, loadGuideBannerSceneUseCase());
        return instance;
      }

      /**
       * Creates and caches this class's SwitchingProvider on first call, with no lock. Two threads
       * can each create one; both carry id 0 and the same scopes, so whichever one the field keeps
       * yields the same kind of ViewModel. Id 0 must equal case 0 in SwitchingProvider.get(). The
       * raw cast on return only satisfies the generic type.
       */
      private Provider<ActionDatapointListViewModel> actionDatapointListViewModelProvider() {
        Provider<ActionDatapointListViewModel> provider = actionDatapointListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
          actionDatapointListViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 1 leads to automationListViewModel(), which also builds a new operate delegate on each
       * get().
       */
      private Provider<AutomationListViewModel> automationListViewModelProvider() {
        Provider<AutomationListViewModel> provider = automationListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
          automationListViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 2 leads to chooseCityViewModel().
       */
      private Provider<ChooseCityViewModel> chooseCityViewModelProvider() {
        Provider<ChooseCityViewModel> provider = chooseCityViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
          chooseCityViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 3 leads to chooseLinkageViewModel().
       */
      private Provider<ChooseLinkageViewModel> chooseLinkageViewModelProvider() {
        Provider<ChooseLinkageViewModel> provider = chooseLinkageViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
          chooseLinkageViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 4 leads to conditionDatapointListViewModel().
       */
      private Provider<ConditionDatapointListViewModel> conditionDatapointListViewModelProvider() {
        Provider<ConditionDatapointListViewModel> provider = conditionDatapointListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
          conditionDatapointListViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 5 leads to constructGuideViewModel(), one of the largest graphs here.
       */
      private Provider<ConstructGuideViewModel> constructGuideViewModelProvider() {
        Provider<ConstructGuideViewModel> provider = constructGuideViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
          constructGuideViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 6 leads to delayViewModel().
       */
      private Provider<DelayViewModel> delayViewModelProvider() {
        Provider<DelayViewModel> provider = delayViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
          delayViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 7 leads to deviceChooseViewModel().
       */
      private Provider<DeviceChooseViewModel> deviceChooseViewModelProvider() {
        Provider<DeviceChooseViewModel> provider = deviceChooseViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
          deviceChooseViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 8 leads to deviceScenesVieModel(), which takes a new delegate on each get().
       */
      private Provider<DeviceScenesVieModel> deviceScenesVieModelProvider() {
        Provider<DeviceScenesVieModel> provider = deviceScenesVieModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
          deviceScenesVieModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 9 leads to effectivePeriodViewModel().
       */
      private Provider<EffectivePeriodViewModel> effectivePeriodViewModelProvider() {
        Provider<EffectivePeriodViewModel> provider = effectivePeriodViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
          effectivePeriodViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 10 leads to exceptionDetailViewModel().
       */
      private Provider<ExceptionDetailViewModel> exceptionDetailViewModelProvider() {
        Provider<ExceptionDetailViewModel> provider = exceptionDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
          exceptionDetailViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 11 leads to executeResultViewModel().
       */
      private Provider<ExecuteResultViewModel> executeResultViewModelProvider() {
        Provider<ExecuteResultViewModel> provider = executeResultViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
          executeResultViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 12 leads to geofencingModeViewModel().
       */
      private Provider<GeofencingModeViewModel> geofencingModeViewModelProvider() {
        Provider<GeofencingModeViewModel> provider = geofencingModeViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
          geofencingModeViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 13 leads to iconStyleViewModel().
       */
      private Provider<IconStyleViewModel> iconStyleViewModelProvider() {
        Provider<IconStyleViewModel> provider = iconStyleViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
          iconStyleViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 14 leads to invalidSceneViewModel().
       */
      private Provider<InvalidSceneViewModel> invalidSceneViewModelProvider() {
        Provider<InvalidSceneViewModel> provider = invalidSceneViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
          invalidSceneViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 15 leads to linkageTypeViewModel().
       */
      private Provider<LinkageTypeViewModel> linkageTypeViewModelProvider() {
        Provider<LinkageTypeViewModel> provider = linkageTypeViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
          linkageTypeViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 16 leads to lockMemberViewModel().
       */
      private Provider<LockMemberViewModel> lockMemberViewModelProvider() {
        Provider<LockMemberViewModel> provider = lockMemberViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
          lockMemberViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 17 leads to manualListViewModel(), which takes a new delegate on each get().
       */
      private Provider<ManualListViewModel> manualListViewModelProvider() {
        Provider<ManualListViewModel> provider = manualListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
          manualListViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 18 leads to messagePushViewModel().
       */
      private Provider<MessagePushViewModel> messagePushViewModelProvider() {
        Provider<MessagePushViewModel> provider = messagePushViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
          messagePushViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 19 leads to offlineDeviceListModel().
       */
      private Provider<OfflineDeviceListModel> offlineDeviceListModelProvider() {
        Provider<OfflineDeviceListModel> provider = offlineDeviceListModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
          offlineDeviceListModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 20 leads to recommendDetailViewModel(), which has eighteen arguments.
       */
      private Provider<RecommendDetailViewModel> recommendDetailViewModelProvider() {
        Provider<RecommendDetailViewModel> provider = recommendDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
          recommendDetailViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 21 leads to recommendListViewModel().
       */
      private Provider<RecommendListViewModel> recommendListViewModelProvider() {
        Provider<RecommendListViewModel> provider = recommendListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
          recommendListViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 22 leads to sceneDashboardViewModel(), which takes a new delegate on each get().
       */
      private Provider<SceneDashboardViewModel> sceneDashboardViewModelProvider() {
        Provider<SceneDashboardViewModel> provider = sceneDashboardViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
          sceneDashboardViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 23 leads to sceneDetailViewModel(), which has twenty use cases.
       */
      private Provider<SceneDetailViewModel> sceneDetailViewModelProvider() {
        Provider<SceneDetailViewModel> provider = sceneDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
          sceneDetailViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 24 leads to sceneExtensionInfoViewModel().
       */
      private Provider<SceneExtensionInfoViewModel> sceneExtensionInfoViewModelProvider() {
        Provider<SceneExtensionInfoViewModel> provider = sceneExtensionInfoViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
          sceneExtensionInfoViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 25 leads to sceneHomeViewModel(), the one path that adds member injection after
       * construction.
       */
      private Provider<SceneHomeViewModel> sceneHomeViewModelProvider() {
        Provider<SceneHomeViewModel> provider = sceneHomeViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
          sceneHomeViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 26 leads to sceneLogsViewModel().
       */
      private Provider<SceneLogsViewModel> sceneLogsViewModelProvider() {
        Provider<SceneLogsViewModel> provider = sceneLogsViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
          sceneLogsViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 27 leads to sceneSortViewModel().
       */
      private Provider<SceneSortViewModel> sceneSortViewModelProvider() {
        Provider<SceneSortViewModel> provider = sceneSortViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
          sceneSortViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 28 leads to timerViewModel().
       */
      private Provider<TimerViewModel> timerViewModelProvider() {
        Provider<TimerViewModel> provider = timerViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
          timerViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 29 leads to weatherDetailViewModel().
       */
      private Provider<WeatherDetailViewModel> weatherDetailViewModelProvider() {
        Provider<WeatherDetailViewModel> provider = weatherDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
          weatherDetailViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 30 leads to weatherListViewModel(), the highest id the switch accepts.
       */
      private Provider<WeatherListViewModel> weatherListViewModelProvider() {
        Provider<WeatherListViewModel> provider = weatherListViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
          weatherListViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * One provider class serves all 31 ViewModel types; the id picks the construction method. It
       * keeps nothing between calls, so every get() builds a new ViewModel with new use cases,
       * while repositories still come from the root.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        /**
         * Valid values are 0 to 30, assigned by the provider methods above. Each id is paired with
         * one ViewModel type.
         */
        private final int id;

        SwitchingProvider(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        /**
         * The unchecked cast holds only if the provider method paired id and T correctly. Example:
         * a Provider<TimerViewModel> created with id 25 would return a SceneHomeViewModel here
         * without error, and the caller would then fail with ClassCastException. The switch labels
         * repeat the class names that getHiltViewModelMap uses as keys.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel 
            return (T) viewModelCImpl.actionDatapointListViewModel();

            case 1: // com.tuya.smart.scene.home.automation.AutomationListViewModel 
            return (T) viewModelCImpl.automationListViewModel();

            case 2: // com.tuya.samrt.scene.condition.position.ChooseCityViewModel 
            return (T) viewModelCImpl.chooseCityViewModel();

            case 3: // com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel 
            return (T) viewModelCImpl.chooseLinkageViewModel();

            case 4: // com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel 
            return (T) viewModelCImpl.conditionDatapointListViewModel();

            case 5: // com.tuya.smart.scene.construct.guide.ConstructGuideViewModel 
            return (T) viewModelCImpl.constructGuideViewModel();

            case 6: // com.tuya.smart.scene.action.delay.DelayViewModel 
            return (T) viewModelCImpl.delayViewModel();

            case 7: // com.tuya.smart.scene.device.choose.DeviceChooseViewModel 
            return (T) viewModelCImpl.deviceChooseViewModel();

            case 8: // com.tuya.smart.scene.home.device.DeviceScenesVieModel 
            return (T) viewModelCImpl.deviceScenesVieModel();

            case 9: // com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel 
            return (T) viewModelCImpl.effectivePeriodViewModel();

            case 10: // com.tuya.smart.scene.record.exception.ExceptionDetailViewModel 
            return (T) viewModelCImpl.exceptionDetailViewModel();

            case 11: // com.tuya.smart.scene.home.execute.ExecuteResultViewModel 
            return (T) viewModelCImpl.executeResultViewModel();

            case 12: // com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel 
            return (T) viewModelCImpl.geofencingModeViewModel();

            case 13: // com.tuya.smart.scene.construct.extension.IconStyleViewModel 
            return (T) viewModelCImpl.iconStyleViewModel();

            case 14: // com.tuya.smart.scene.home.invalid.InvalidSceneViewModel 
            return (T) viewModelCImpl.invalidSceneViewModel();

            case 15: // com.tuya.smart.scene.action.linkage.LinkageTypeViewModel 
            return (T) viewModelCImpl.linkageTypeViewModel();

            case 16: // com.tuya.samrt.scene.condition.member.LockMemberViewModel 
            return (T) viewModelCImpl.lockMemberViewModel();

            case 17: // com.tuya.smart.scene.home.manual.ManualListViewModel 
            return (T) viewModelCImpl.manualListViewModel();

            case 18: // com.tuya.smart.scene.action.push.MessagePushViewModel 
            return (T) viewModelCImpl.messagePushViewModel();

            case 19: // com.tuya.smart.scene.home.offline.OfflineDeviceListModel 
            return (T) viewModelCImpl.offlineDeviceListModel();

            case 20: // com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel 
            return (T) viewModelCImpl.recommendDetailViewModel();

            case 21: // com.tuya.smart.scene.recommend.list.RecommendListViewModel 
            return (T) viewModelCImpl.recommendListViewModel();

            case 22: // com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel 
            return (T) viewModelCImpl.sceneDashboardViewModel();

            case 23: // com.tuya.smart.scene.construct.detail.SceneDetailViewModel 
            return (T) viewModelCImpl.sceneDetailViewModel();

            case 24: // com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel 
            return (T) viewModelCImpl.sceneExtensionInfoViewModel();

            case 25: // com.tuya.smart.scene.home.tab.SceneHomeViewModel 
            return (T) viewModelCImpl.sceneHomeViewModel();

            case 26: // com.tuya.smart.scene.record.list.SceneLogsViewModel 
            return (T) viewModelCImpl.sceneLogsViewModel();

            case 27: // com.tuya.smart.scene.home.sort.SceneSortViewModel 
            return (T) viewModelCImpl.sceneSortViewModel();

            case 28: // com.tuya.samrt.scene.condition.timer.TimerViewModel 
            return (T) viewModelCImpl.timerViewModel();

            case 29: // com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel 
            return (T) viewModelCImpl.weatherDetailViewModel();

            case 30: // com.tuya.samrt.scene.condition.weather.WeatherListViewModel 
            return (T) viewModelCImpl.weatherListViewModel();

            // Any id outside 0 to 30 throws AssertionError carrying that id.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Builds a ViewModel scope bound to the retained scope it was created in. Each build() yields
     * a new ViewModelCImpl whose provider fields start null.
     */
    private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
      private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // checkNotNull throws NullPointerException, so a null handle is rejected here, before
        // build.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public BaseApplication_HiltComponents.ViewModelC build() {
        // Throws IllegalStateException when savedStateHandle() was never called. A handle is
        // required even though construction methods take no SavedStateHandle argument.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
      }
    }
  }

  /**
   * Collects the Activity for a new activity scope under the retained scope it was made from.
   */
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The check above throws IllegalStateException when activity() was not called first.
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity scope. It sets no fields on activities; it supplies the ViewModel key set, the
   * ViewModel factory pieces and the builders for fragment and view scopes, all tied to the same
   * retained scope.
   */
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Sets nothing on the activity, and the same holds for each inject method below in this class.
     * A field added to one of these activities for injection would stay unset unless its method
     * here assigns it.
     */
    @Override
    public void injectDeviceConditionDetailActivity(
        DeviceConditionDetailActivity deviceConditionDetailActivity) {
    }

    @Override
    public void injectSceneInvalidDialogActivity(
        SceneInvalidDialogActivity sceneInvalidDialogActivity) {
    }

    @Override
    public void injectRecommendDetailActivity(RecommendDetailActivity recommendDetailActivity) {
    }

    @Override
    public void injectDelayActivity(DelayActivity delayActivity) {
    }

    @Override
    public void injectActionDatapointListActivity(
        ActionDatapointListActivity actionDatapointListActivity) {
    }

    @Override
    public void injectLinkageTypeListActivity(LinkageTypeListActivity linkageTypeListActivity) {
    }

    @Override
    public void injectConstructGuideActivity(ConstructGuideActivity constructGuideActivity) {
    }

    @Override
    public void injectMessagePushActivity(MessagePushActivity messagePushActivity) {
    }

    @Override
    public void injectSceneLogsActivity(SceneLogsActivity sceneLogsActivity) {
    }

    @Override
    public void injectWeatherDetailActivity(WeatherDetailActivity weatherDetailActivity) {
    }

    @Override
    public void injectLockMemberActivity(LockMemberActivity lockMemberActivity) {
    }

    @Override
    public void injectTimerOptionActivity(TimerOptionActivity timerOptionActivity) {
    }

    @Override
    public void injectSceneDetailActivity(SceneDetailActivity sceneDetailActivity) {
    }

    @Override
    public void injectDeviceCalTypeActivity(DeviceCalTypeActivity deviceCalTypeActivity) {
    }

    @Override
    public void injectConditionDatapointListActivity(
        ConditionDatapointListActivity conditionDatapointListActivity) {
    }

    @Override
    public void injectWeatherListActivity(WeatherListActivity weatherListActivity) {
    }

    @Override
    public void injectDeviceChooseActivity(DeviceChooseActivity deviceChooseActivity) {
    }

    @Override
    public void injectChooseCityActivity(ChooseCityActivity chooseCityActivity) {
    }

    @Override
    public void injectTimerActivity(TimerActivity timerActivity) {
    }

    @Override
    public void injectSceneExtensionInfoActivity(
        SceneExtensionInfoActivity sceneExtensionInfoActivity) {
    }

    @Override
    public void injectSceneLogDetailActivity(SceneLogDetailActivity sceneLogDetailActivity) {
    }

    @Override
    public void injectEffectivePeriodActivity(EffectivePeriodActivity effectivePeriodActivity) {
    }

    @Override
    public void injectIconStyleActivity(IconStyleActivity iconStyleActivity) {
    }

    @Override
    public void injectGeofencingModeActivity(GeofencingModeActivity geofencingModeActivity) {
    }

    @Override
    public void injectExceptionDetailActivity(ExceptionDetailActivity exceptionDetailActivity) {
    }

    @Override
    public void injectChooseLinkageActivity(ChooseLinkageActivity chooseLinkageActivity) {
    }

    @Override
    public void injectDeviceScenesActivity(DeviceScenesActivity deviceScenesActivity) {
    }

    @Override
    public void injectSceneSortActivity(SceneSortActivity sceneSortActivity) {
    }

    /**
     * Each call builds a new factory from the Application, a new key set and a new
     * ViewModelCBuilder bound to this activity's retained scope. ViewModels it creates therefore
     * reach the retained lifecycle and delegate module shared with other activities in that scope.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ActivityRetainedCImpl.ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Builds a new 31-element set on each call. Under Hilt's factory, a ViewModel class whose key
     * is not in this set goes to the default factory instead of the provider map, so any class
     * added to getHiltViewModelMap also needs its key added here.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(31).add(ActionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AutomationListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChooseLinkageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConditionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConstructGuideViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DelayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeviceChooseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeviceScenesVieModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EffectivePeriodViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExceptionDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GeofencingModeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IconStyleViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InvalidSceneViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LockMemberViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManualListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessagePushViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OfflineDeviceListModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RecommendDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RecommendListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneDashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneExtensionInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneLogsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneSortViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TimerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WeatherDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WeatherListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Another builder bound to the same retained scope as the one inside
     * getHiltInternalFactoryFactory.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ActivityRetainedCImpl.ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Fragment scopes made from here keep references to this activity scope, its retained scope
     * and the root.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View scopes made from here keep references to this activity scope, its retained scope and
     * the root.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Collects the Fragment for a new fragment scope under this activity scope.
     */
    private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
      private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        // A null fragment is rejected here with NullPointerException.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public BaseApplication_HiltComponents.FragmentC build() {
        // Throws IllegalStateException when fragment() was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * Collects the View for a view scope attached directly to the activity scope.
     */
    private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
      private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View view) {
        // A null view is rejected here with NullPointerException.
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public BaseApplication_HiltComponents.ViewC build() {
        // Throws IllegalStateException when view() was never called.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * Fragment scope. It sets no fields on fragments; it takes its ViewModel factory from the host
     * activity scope and builds view scopes attached to the fragment.
     */
    private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
      private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl = this;

      private FragmentCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          Fragment fragmentParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }

      /**
       * Sets nothing on the fragment, and the same holds for each inject method below in this
       * class. A field added to one of these fragments for injection would stay unset unless its
       * method here assigns it.
       */
      @Override
      public void injectDeviceOtherTypeFragment(DeviceOtherTypeFragment deviceOtherTypeFragment) {
      }

      @Override
      public void injectSceneDetailActionFragment(SceneDetailActionFragment sceneDetailActionFragment) {
      }

      @Override
      public void injectSceneViewPagerFragment(SceneViewPagerFragment sceneViewPagerFragment) {
      }

      @Override
      public void injectDeviceChooseFragment(DeviceChooseFragment deviceChooseFragment) {
      }

      @Override
      public void injectWeatherEnumFragment(WeatherEnumFragment weatherEnumFragment) {
      }

      @Override
      public void injectNormalAutomationListFragment(
          NormalAutomationListFragment normalAutomationListFragment) {
      }

      @Override
      public void injectSceneDashboardFragment(SceneDashboardFragment sceneDashboardFragment) {
      }

      @Override
      public void injectSceneOfflineDeviceListDialogFragment(
          SceneOfflineDeviceListDialogFragment sceneOfflineDeviceListDialogFragment) {
      }

      @Override
      public void injectManualListFragment(ManualListFragment manualListFragment) {
      }

      @Override
      public void injectSunTimerDialogFragment(SunTimerDialogFragment sunTimerDialogFragment) {
      }

      @Override
      public void injectConditionDialogFragment(ConditionDialogFragment conditionDialogFragment) {
      }

      @Override
      public void injectDeviceValueTypeFragment(DeviceValueTypeFragment deviceValueTypeFragment) {
      }

      @Override
      public void injectActionDialogFragment(ActionDialogFragment actionDialogFragment) {
      }

      @Override
      public void injectAutomationListFragment(AutomationListFragment automationListFragment) {
      }

      @Override
      public void injectConstructActionFragment(ConstructActionFragment constructActionFragment) {
      }

      @Override
      public void injectShoppingServiceFragment(ShoppingServiceFragment shoppingServiceFragment) {
      }

      @Override
      public void injectSceneDetailConditionFragment(
          SceneDetailConditionFragment sceneDetailConditionFragment) {
      }

      @Override
      public void injectNormalManualListFragment(
          NormalManualListFragment normalManualListFragment) {
      }

      @Override
      public void injectConstructConditionFragment(
          ConstructConditionFragment constructConditionFragment) {
      }

      @Override
      public void injectRecommendListFragment(RecommendListFragment recommendListFragment) {
      }

      @Override
      public void injectGuideDialogFragment(GuideDialogFragment guideDialogFragment) {
      }

      @Override
      public void injectExecuteResultFragment(ExecuteResultFragment executeResultFragment) {
      }

      /**
       * View scopes made from here keep references to this fragment scope and to all of its
       * enclosing scopes.
       */
      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
      }

      /**
       * Delegates to the host activity scope, so a fragment's ViewModels use the same key set and
       * retained scope as its activity's. Each call still returns a new factory, because the
       * activity method builds one.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      /**
       * Collects the View for a view scope nested under a fragment scope.
       */
      private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
        private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(
            DaggerBaseApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            FragmentCImpl fragmentCImpl) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
          this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
          // A null view is rejected here with NullPointerException.
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public BaseApplication_HiltComponents.ViewWithFragmentC build() {
          // Throws IllegalStateException when view() was never called.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
      }

      /**
       * Innermost scope. It holds references to the root, retained, activity and fragment scopes
       * and provides nothing further.
       */
      private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
        private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            FragmentCImpl fragmentCImpl, View viewParam) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
          this.fragmentCImpl = fragmentCImpl;


        }
      }
    }

    /**
     * View scope attached directly to an activity. It holds references to the root, retained and
     * activity scopes and provides nothing further.
     */
    private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
      private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl = this;

      private ViewCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }
    }
  }

  /**
   * Service scope. It links back only to the root, not to any activity or retained scope.
   */
  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }
}
