/*
 * Builds SceneHomeViewModel instances for Dagger from providers of ten use cases and guide-config
 * objects. get() pulls one value from each provider and passes nine of them to the view model's
 * constructor through newInstance. It then hands the tenth, the guide-banner use case, to
 * SceneHomeViewModel_MembersInjector, which sets it on the finished instance. The static create
 * method builds the factory, and the static newInstance performs only the constructor step.
 */
package com.tuya.smart.scene.home.tab;

import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase;
import com.tuya.smart.scene.core.domain.home.DeleteDbSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadGuideBannerSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadGuideShownConfig;
import com.tuya.smart.scene.core.domain.home.LoadSceneTabUseCase;
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase;
import com.tuya.smart.scene.core.domain.home.SwitchDbAutomationUseCase;
import com.tuya.smart.scene.core.domain.home.WriteGuideShownConfig;
import com.tuya.smart.scene.core.domain.recommend.RefreshCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneHomeViewModel_Factory implements Factory<SceneHomeViewModel> {
  /**
   * Each provider is held unresolved and queried again on every get() call, so dependencies are
   * looked up per view model rather than once per factory.
   */
  private final Provider<RefreshNormalListUseCase> refreshNormalListUseCaseProvider;

  private final Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider;

  private final Provider<RefreshCollectListUseCase> refreshCollectListUseCaseProvider;

  private final Provider<SwitchDbAutomationUseCase> switchDbAutomationUseCaseProvider;

  private final Provider<DeleteDbSceneUseCase> deleteDbSceneUseCaseProvider;

  private final Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider;

  private final Provider<LoadSceneTabUseCase> loadSceneTabUseCaseProvider;

  private final Provider<LoadGuideShownConfig> loadGuideShownConfigProvider;

  private final Provider<WriteGuideShownConfig> writeGuideShownConfigProvider;

  /**
   * Unlike the other nine, this provider never reaches the constructor; its value is applied by
   * member injection after the object exists.
   */
  private final Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider;

  public SceneHomeViewModel_Factory(
      Provider<RefreshNormalListUseCase> refreshNormalListUseCaseProvider,
      Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider,
      Provider<RefreshCollectListUseCase> refreshCollectListUseCaseProvider,
      Provider<SwitchDbAutomationUseCase> switchDbAutomationUseCaseProvider,
      Provider<DeleteDbSceneUseCase> deleteDbSceneUseCaseProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,
      Provider<LoadSceneTabUseCase> loadSceneTabUseCaseProvider,
      Provider<LoadGuideShownConfig> loadGuideShownConfigProvider,
      Provider<WriteGuideShownConfig> writeGuideShownConfigProvider,
      Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider) {
    // Only stores the providers; nothing is resolved here, so building the factory never triggers
    // creation of any use case.
    this.refreshNormalListUseCaseProvider = refreshNormalListUseCaseProvider;
    this.refreshRecommendListUseCaseProvider = refreshRecommendListUseCaseProvider;
    this.refreshCollectListUseCaseProvider = refreshCollectListUseCaseProvider;
    this.switchDbAutomationUseCaseProvider = switchDbAutomationUseCaseProvider;
    this.deleteDbSceneUseCaseProvider = deleteDbSceneUseCaseProvider;
    this.loadSceneDetailUseCaseProvider = loadSceneDetailUseCaseProvider;
    this.loadSceneTabUseCaseProvider = loadSceneTabUseCaseProvider;
    this.loadGuideShownConfigProvider = loadGuideShownConfigProvider;
    this.writeGuideShownConfigProvider = writeGuideShownConfigProvider;
    this.loadGuideBannerSceneUseCaseProvider = loadGuideBannerSceneUseCaseProvider;
  }

  @Override
  public SceneHomeViewModel get() {
    // Each call constructs a new SceneHomeViewModel, and the argument order must match the view
    // model's constructor parameters one for one, since most of them are distinct use-case types
    // wired by position.
    SceneHomeViewModel instance = newInstance(refreshNormalListUseCaseProvider.get(), refreshRecommendListUseCaseProvider.get(), refreshCollectListUseCaseProvider.get(), switchDbAutomationUseCaseProvider.get(), deleteDbSceneUseCaseProvider.get(), loadSceneDetailUseCaseProvider.get(), loadSceneTabUseCaseProvider.get(), loadGuideShownConfigProvider.get(), writeGuideShownConfigProvider.get());
    // Runs after construction because it needs the instance, so this use case is still unset while
    // SceneHomeViewModel's constructor body executes and must not be used there.
    SceneHomeViewModel_MembersInjector.injectLoadGuideBannerSceneUseCase(instance, loadGuideBannerSceneUseCaseProvider.get());
    return instance;
  }

  public static SceneHomeViewModel_Factory create(
      Provider<RefreshNormalListUseCase> refreshNormalListUseCaseProvider,
      Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider,
      Provider<RefreshCollectListUseCase> refreshCollectListUseCaseProvider,
      Provider<SwitchDbAutomationUseCase> switchDbAutomationUseCaseProvider,
      Provider<DeleteDbSceneUseCase> deleteDbSceneUseCaseProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,
      Provider<LoadSceneTabUseCase> loadSceneTabUseCaseProvider,
      Provider<LoadGuideShownConfig> loadGuideShownConfigProvider,
      Provider<WriteGuideShownConfig> writeGuideShownConfigProvider,
      Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider) {
    // Static entry point equivalent to the constructor, taking the providers in the same order.
    return new SceneHomeViewModel_Factory(refreshNormalListUseCaseProvider, refreshRecommendListUseCaseProvider, refreshCollectListUseCaseProvider, switchDbAutomationUseCaseProvider, deleteDbSceneUseCaseProvider, loadSceneDetailUseCaseProvider, loadSceneTabUseCaseProvider, loadGuideShownConfigProvider, writeGuideShownConfigProvider, loadGuideBannerSceneUseCaseProvider);
  }

  public static SceneHomeViewModel newInstance(RefreshNormalListUseCase refreshNormalListUseCase,
      RefreshRecommendListUseCase refreshRecommendListUseCase,
      RefreshCollectListUseCase refreshCollectListUseCase,
      SwitchDbAutomationUseCase switchDbAutomationUseCase,
      DeleteDbSceneUseCase deleteDbSceneUseCase,
      LoadSceneDetailUseCase loadSceneDetailUseCase, LoadSceneTabUseCase loadSceneTabUseCase,
      LoadGuideShownConfig loadGuideShownConfig,
      WriteGuideShownConfig writeGuideShownConfig) {
    // Builds the view model from already-resolved dependencies but skips member injection, so a
    // caller using this directly must set the guide-banner use case itself.
    return new SceneHomeViewModel(refreshNormalListUseCase, refreshRecommendListUseCase, refreshCollectListUseCase, switchDbAutomationUseCase, deleteDbSceneUseCase, loadSceneDetailUseCase, loadSceneTabUseCase, loadGuideShownConfig, writeGuideShownConfig);
  }
}
