/*
 * Entry point in the singleton component that injects MainApplication's members;
 * AppSingletonComponent implements it and BaseApplication.injectMembers calls it.
 */
package jp.co.solvodor;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * ComponentのエントリーポイントとしてEntryPointを指定(ApplicationComponent)
 */
@OriginatingElement(
    topLevelClass = MainApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationComponentEntryPoint {
    void injectMainApplication(MainApplication mainApplication);
}
