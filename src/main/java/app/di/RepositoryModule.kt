/*
 * Exposes each repository implementation under the interface the rest of the app injects, so
 * consumers depend only on app.api types. Dagger must be able to construct each implementation
 * parameter from the graph. Because @Singleton sits on these providers, every injection of an
 * interface type shares one instance. Injecting an implementation class directly follows that
 * class's own scoping and may yield a separate object.
 */
package app.di

import app.api.AuthRepository
import app.api.GameClassApi
import app.api.LiveApi
import app.api.MenuApi
import app.api.NewsApi
import app.api.RealGameApi
import app.api.ScheduleApi
import app.api.StatsApi
import app.api.SubscriptionApi
import app.api.TeamsApi
import app.api.TopApi
import app.api.UserApi
import app.api.VideoApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import jp.co.solvodor.data.repository.impl.DataAnalysisRepositoryImpl
import jp.co.solvodor.data.repository.impl.FlavorRepositoryImpl
import jp.co.solvodor.data.repository.impl.GameClassRepositoryImpl
import jp.co.solvodor.data.repository.impl.JsonDataRepositoryImpl
import jp.co.solvodor.data.repository.impl.LiveRepositoryImpl
import jp.co.solvodor.data.repository.impl.MenuRepositoryImpl
import jp.co.solvodor.data.repository.impl.NewsRepositoryImpl
import jp.co.solvodor.data.repository.impl.ScheduleRepositoryImpl
import jp.co.solvodor.data.repository.impl.SubscriptionRepositoryImpl
import jp.co.solvodor.data.repository.impl.TeamRepositoryImpl
import jp.co.solvodor.data.repository.impl.TopRepositoryImpl
import jp.co.solvodor.data.repository.impl.UserRepositoryImpl
import jp.co.solvodor.data.repository.impl.VideoRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    /**
     * DataAnalysisRepositoryImpl serves StatsApi.
     */
    @Singleton
    @Provides
    fun bindDataAnalysisRepository(dataAnalysisRepositoryImpl: DataAnalysisRepositoryImpl): StatsApi =
        dataAnalysisRepositoryImpl

    /**
     * FlavorRepositoryImpl backs UserApi, not AuthRepository; the pairings do not follow the
     * names, so check the return type.
     */
    @Singleton
    @Provides
    fun bindFlavorRepository(flavorRepositoryImpl: FlavorRepositoryImpl): UserApi =
        flavorRepositoryImpl

    @Singleton
    @Provides
    fun bindGameClassRepository(gameClassRepositoryImpl: GameClassRepositoryImpl): GameClassApi =
        gameClassRepositoryImpl

    /**
     * This RealGameApi is the app.api type, distinct from the remote RealGameApi that
     * NetworkModule creates.
     */
    @Singleton
    @Provides
    fun bindJsonDataRepository(jsonDataRepositoryImpl: JsonDataRepositoryImpl): RealGameApi =
        jsonDataRepositoryImpl

    @Singleton
    @Provides
    fun bindLiveRepository(liveRepositoryImpl: LiveRepositoryImpl): LiveApi =
        liveRepositoryImpl

    @Singleton
    @Provides
    fun bindMenuRepository(menuRepositoryImpl: MenuRepositoryImpl): MenuApi =
        menuRepositoryImpl

    @Singleton
    @Provides
    fun bindNewsRepository(newsRepositoryImpl: NewsRepositoryImpl): NewsApi =
        newsRepositoryImpl

    @Singleton
    @Provides
    fun bindScheduleRepository(scheduleRepositoryImpl: ScheduleRepositoryImpl): ScheduleApi =
        scheduleRepositoryImpl

    @Singleton
    @Provides
    fun bindSubscriptionRepository(subscriptionRepositoryImpl: SubscriptionRepositoryImpl): SubscriptionApi =
        subscriptionRepositoryImpl

    @Singleton
    @Provides
    fun bindTeamRepository(teamRepositoryImpl: TeamRepositoryImpl): TeamsApi =
        teamRepositoryImpl

    @Singleton
    @Provides
    fun bindTopRepository(topRepositoryImpl: TopRepositoryImpl): TopApi =
        topRepositoryImpl

    /**
     * AuthRepository injections receive UserRepositoryImpl.
     */
    @Singleton
    @Provides
    fun bindUserRepository(userRepositoryImpl: UserRepositoryImpl): AuthRepository =
        userRepositoryImpl

    @Singleton
    @Provides
    fun bindVideoRepository(videoRepositoryImpl: VideoRepositoryImpl): VideoApi =
        videoRepositoryImpl
}
