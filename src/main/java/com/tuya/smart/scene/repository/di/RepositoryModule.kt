/*
 * Hilt builds each object here once for the application component: the SDK's scene service, a Room
 * database, one repository per repository interface, and the preference storage. Repositories ask
 * for the service, the database or the application Context as parameters, and Hilt passes them the
 * same singleton instances. All repositories therefore share one service object and one database
 * object. Hilt makes the service and the database on first demand, before the repository that
 * needs them.
 */
package com.tuya.smart.scene.repository.di

import android.content.Context
import androidx.room.Room
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.repository.api.ConditionRepository
import com.tuya.smart.scene.repository.api.DeviceRepository
import com.tuya.smart.scene.repository.api.EditSceneRepository
import com.tuya.smart.scene.repository.api.ExtRepository
import com.tuya.smart.scene.repository.api.LogRepository
import com.tuya.smart.scene.repository.api.PreferenceStorage
import com.tuya.smart.scene.repository.api.RecommendRepository
import com.tuya.smart.scene.repository.api.SceneRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.repository.DefaultConditionRepository
import com.tuya.smart.scene.repository.repository.DefaultDeviceRepository
import com.tuya.smart.scene.repository.repository.DefaultEditSceneRepository
import com.tuya.smart.scene.repository.repository.DefaultExtRepository
import com.tuya.smart.scene.repository.repository.DefaultLogRepository
import com.tuya.smart.scene.repository.repository.DefaultRecommendRepository
import com.tuya.smart.scene.repository.repository.SharedPreferenceStorage
import com.tuya.smart.scene.repository.repository.DefaultSceneRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The scene module's repositories, over the SDK's scene service and the scene cache. */
@InstallIn(SingletonComponent::class)
@Module
class RepositoryModule {

    @Singleton
    @Provides
    fun provideSceneService(): ISceneService = TuyaHomeSdk.getSceneServiceInstance()

    /**
     * Room opens the "scene_db" file on first use; as a singleton, the scene, condition and log
     * repositories all work on this one database object.
     */
    @Singleton
    @Provides
    fun provideSceneDb(@ApplicationContext context: Context): SceneDataBase =
        Room.databaseBuilder(context, SceneDataBase::class.java, "scene_db").build()

    /**
     * Only this repository and the preference storage also get a Context, and it is the
     * application one, which lives as long as these singletons.
     */
    @Singleton
    @Provides
    fun provideSceneRepository(
        sceneService: ISceneService,
        sceneDb: SceneDataBase,
        @ApplicationContext context: Context
    ): SceneRepository = DefaultSceneRepository(sceneService, sceneDb, context)

    @Singleton
    @Provides
    fun provideEditSceneRepository(): EditSceneRepository = DefaultEditSceneRepository()

    /**
     * The ext, device and recommend repositories receive only the service; the condition and log
     * repositories also get the database.
     */
    @Singleton
    @Provides
    fun provideExtRepository(sceneService: ISceneService): ExtRepository = DefaultExtRepository(sceneService)

    @Singleton
    @Provides
    fun provideDeviceRepository(sceneService: ISceneService): DeviceRepository = DefaultDeviceRepository(sceneService)

    @Singleton
    @Provides
    fun provideConditionRepository(sceneService: ISceneService, sceneDb: SceneDataBase): ConditionRepository =
        DefaultConditionRepository(sceneService, sceneDb)

    @Singleton
    @Provides
    fun provideLogRepository(sceneService: ISceneService, sceneDb: SceneDataBase): LogRepository =
        DefaultLogRepository(sceneService, sceneDb)

    @Singleton
    @Provides
    fun provideRecommendRepository(sceneService: ISceneService): RecommendRepository =
        DefaultRecommendRepository(sceneService)

    /**
     * Hilt binds by the return type PreferenceStorage, so the provider's name plays no part in
     * injection.
     */
    @Singleton
    @Provides
    fun providerPreferenceStorage(@ApplicationContext context: Context): PreferenceStorage = SharedPreferenceStorage(context)
}
