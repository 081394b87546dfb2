package com.dorneto.driver.data.source;

import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.local.LocalDataSource;
import com.dorneto.driver.data.source.remote.RemoteDataSource;

/**
 * Provides the repository backed by {@link RemoteDataSource}
 * and {@link LocalDataSource}.
 */
public class Injection {

    /**
     * Both data sources are handed over as their shared single instances.
     */
    public static CommonRepo provideRepo() {
        return CommonRepo.getInstance(RemoteDataSource.getInstance(), LocalDataSource.getInstance());
    }
}
