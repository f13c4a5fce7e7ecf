/*
 * Declares the component that injects NavigationDrawerViewModel; its module provides one
 * BaseContentSourceManager per component, with a single source under the slug "default".
 */
package com.zenveria.android;

import com.zenveria.android.viewmodel.NavigationDrawerViewModel;

import java.util.Collections;

import javax.inject.Singleton;

import dagger.Component;
import dagger.Provides;

@Singleton
@Component(modules = ZenveriaComponent.AppModule.class)
public interface ZenveriaComponent {

    void inject(NavigationDrawerViewModel viewModel);

    @dagger.Module
    class AppModule {
        @Provides
        @Singleton
        static BaseContentSourceManager provideContentSourceManager() {
            // Workspaces and collections are on, collections are shown, accounts sign in one by
            // one and nobody is signed in, so canLoginUser is true.
            ContentSource source = new StandInContentSource(true, true, new DeviceSettings(true),
                    StandInContentSource.Login.ACCOUNTS, null);
            return new BaseContentSourceManager(Collections.singletonMap("default", source), "default");
        }
    }
}
