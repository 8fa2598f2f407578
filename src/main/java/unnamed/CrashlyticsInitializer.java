/*
 * Implements three callbacks on one object. onSessionStateChanged turns a settings feature on and
 * loads its config. getInterpolation hands its input to Transition.c. initialize builds the
 * Crashlytics component graph from the registrar container. That graph covers app and build
 * metadata, a settings controller that prefers cached settings over a network fetch, crash marker
 * files and a default uncaught-exception handler. It then hands the outcome to a startup callable.
 * initialize returns null, and no handler is installed, when the package info cannot be read or a
 * required build ID is absent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsInitializer implements FeatureGate.Callback, TaskValue, Interpolator {
    @Override
    public final void onSessionStateChanged(boolean z) {
        // Only a transition to true does anything; a false state leaves the feature's enabled flag
        // and config untouched.
        if (z) {
            SettingsFeature settingsFeature = SettingsFeature.INSTANCE;
            Set<Object> reportedObjects = CrashShield.reportedObjects;
            // If the class itself was already reported to CrashShield, the whole step is skipped
            // and enabled stays as it was.
            if (reportedObjects.contains(SettingsFeature.class)) {
                return;
            }
            try {
                SettingsFeature.enabled = true;
                SettingsFeature instance = SettingsFeature.INSTANCE;
                // enabled is set before this check, so a reported instance still leaves the
                // feature enabled but with its previous config.
                if (reportedObjects.contains(instance)) {
                    return;
                }
                try {
                    AppSettings settings = AppSettingsManager.fetchSettings(com.facebook.g.b(), false);
                    String str = null;
                    if (settings != null) {
                        str = settings.featureConfig;
                    }
                    // Config is null both when no settings were fetched and when featureConfig is
                    // null or empty; only a non-empty string reaches parseConfig.
                    SettingsFeature.config = str != null && str.length() != 0 ? instance.parseConfig(str) : null;
                } catch (Throwable th) {
                    // Failures while fetching or parsing are routed to CrashShield under the
                    // instance, while failures outside that block are routed under the class, so
                    // the next call's guard at the matching level skips it.
                    CrashShield.handleCrash(instance, th);
                }
            } catch (Throwable th2) {
                CrashShield.handleCrash(SettingsFeature.class, th2);
            }
        }
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.c(f);
    }

    @Override
    public final Object initialize(ComponentRegistrar2 container) {
        int registrarValue = CrashlyticsRegistrar.a_4;
        FirebaseApp firebaseApp = container.get(FirebaseApp.class);
        LazyProvider preferenceProvider = container.getProvider(PreferenceStore.class);
        LazyProvider provider1 = container.getProvider(AnalyticsBridge.class);
        InstallationsApi firebaseInstallationsApi = container.get(InstallationsApi.class);
        LazyProvider provider2 = container.getProvider(RemoteConfigHook.class);
        firebaseApp.checkNotDeleted();
        Context context = firebaseApp.applicationContext;
        String packageName = context.getPackageName();
        CrashFileStore fileStore = new CrashFileStore(context);
        DataCollectionGate dataCollectionArbiter = new DataCollectionGate(firebaseApp);
        InstallIdProvider core = new InstallIdProvider(context, packageName, firebaseInstallationsApi, dataCollectionArbiter);
        NativeComponentProxy configSource = new NativeComponentProxy(preferenceProvider);
        AnalyticsDeferredProxy analyticsProxy = new AnalyticsDeferredProxy(provider1);
        ExecutorService exceptionExecutor = ExecutorFactory.create("Crashlytics Exception Handler");
        CrashlyticsSessionSubscriber reporter = new CrashlyticsSessionSubscriber(dataCollectionArbiter, fileStore);
        SessionDataStore sessionDataStore = SessionDataStore.INSTANCE;
        SessionSubscriber.Name subscriberType = SessionSubscriber.Name.CRASHLYTICS;
        SessionDataStore sessionDataStore2 = SessionDataStore.INSTANCE;
        SessionDataStore.Dependency dependency = SessionDataStore.getDependency(subscriberType);
        // The first registration for the CRASHLYTICS name wins; when a subscriber is already set,
        // this reporter is not stored and the mutex is left as it is.
        if (dependency.subscriber != null) {
            Objects.toString(subscriberType);
        } else {
            dependency.subscriber = reporter;
            Objects.toString(subscriberType);
            // Unlocking the dependency's mutex right after storing the subscriber releases any
            // coroutine waiting for it to be registered.
            dependency.mutex.unlock(null);
        }
        ProviderHolder providerHolder = new ProviderHolder(provider2);
        AnalyticsBreadcrumbSource anrSource = new AnalyticsBreadcrumbSource(analyticsProxy);
        AnalyticsEventLogger handler = new AnalyticsEventLogger(analyticsProxy);
        CrashReportingCore crashlytics = new CrashReportingCore(firebaseApp, core, configSource, dataCollectionArbiter, anrSource, handler, fileStore, exceptionExecutor, reporter, providerHolder);
        firebaseApp.checkNotDeleted();
        String applicationId = firebaseApp.options.applicationId;
        // getResourceId returns 0 when the resource is absent, so the mapping-file id is tried
        // first and the older build_id name is the fallback; hashId stays null if neither exists.
        int d = CommonHelpers.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (d == 0) {
            d = CommonHelpers.getResourceId(context, "com.crashlytics.android.build_id", "string");
        }
        String hashId = null;
        if (d != 0) {
            hashId = context.getResources().getString(d);
        }
        ArrayList arrayList = new ArrayList();
        int d2 = CommonHelpers.getResourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
        int d3 = CommonHelpers.getResourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
        int d4 = CommonHelpers.getResourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
        // All three parallel arrays must exist, and all three must be the same length. For
        // example, with two libs, two arches and three IDs, the list stays empty and nothing is
        // reported to the caller.
        if (d2 == 0 || d3 == 0 || d4 == 0) {
            String.format("Could not find resources: %d %d %d", Integer.valueOf(d2), Integer.valueOf(d3), Integer.valueOf(d4));
        } else {
            String[] stringArray = context.getResources().getStringArray(d2);
            String[] stringArray2 = context.getResources().getStringArray(d3);
            String[] stringArray3 = context.getResources().getStringArray(d4);
            if (stringArray.length != stringArray3.length || stringArray2.length != stringArray3.length) {
                String.format("Lengths did not match: %d %d %d", Integer.valueOf(stringArray.length), Integer.valueOf(stringArray2.length), Integer.valueOf(stringArray3.length));
            } else {
                int length = stringArray3.length;
                for (int i = 0; i < length; i++) {
                    // Entry i pairs the i-th library, architecture and build ID from the three
                    // arrays.
                    arrayList.add(new BuildIdInfo(stringArray[i], stringArray2[i], stringArray3[i]));
                }
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            String library = ((BuildIdInfo) arrayList.get(i)).library;
        }
        FrameworkInfoProvider frameworkInfoProvider = new FrameworkInfoProvider(context);
        String versionCode;
        String versionName;
        AppData appData;
        try {
            String packageName2 = context.getPackageName();
            String cachedFid = core.getInstallId();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName2, 0);
            // API 28 and later expose the full long version code; older releases only have the int
            // field.
            versionCode = Build.VERSION.SDK_INT >= 28 ? Long.toString(packageInfo.getLongVersionCode()) : Integer.toString(packageInfo.versionCode);
            String str = packageInfo.versionName;
            // A missing versionName is replaced with "0.0", so later string handling and hashing
            // never see null here.
            versionName = str == null ? "0.0" : str;
            appData = new AppData(applicationId, hashId, arrayList, cachedFid, packageName2, versionCode, versionName, frameworkInfoProvider);
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
        ExecutorService startupExecutor = ExecutorFactory.create("com.google.firebase.crashlytics.startup");
        RequestFactory preferencesFactory = new RequestFactory();
        String cachedFid2 = core.getInstallId();
        TimeSource executor = new TimeSource();
        SettingsParser requestFactory = new SettingsParser(executor);
        SettingsCache httpRequestFactory = new SettingsCache(fileStore);
        Locale locale = Locale.US;
        String url = Strings.concat("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", applicationId, "/settings");
        SettingsSpiCall settingsSpiCall = new SettingsSpiCall(url, preferencesFactory);
        String manufacturer = Build.MANUFACTURER;
        String illegalChars = InstallIdProvider.ILLEGAL_CHARS;
        // Gives "manufacturer/model" with characters matching ILLEGAL_CHARS removed from each
        // part, so the slash is the only separator added.
        String deviceModel = manufacturer.replaceAll(illegalChars, "") + "/" + Build.MODEL.replaceAll(illegalChars, "");
        String str2 = Build.VERSION.INCREMENTAL.replaceAll(illegalChars, "");
        String str3 = Build.VERSION.RELEASE.replaceAll(illegalChars, "");
        int d5 = CommonHelpers.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (d5 == 0) {
            d5 = CommonHelpers.getResourceId(context, "com.crashlytics.android.build_id", "string");
        }
        String string = d5 == 0 ? null : context.getResources().getString(d5);
        // The instance key is built from the mapping-file id, app id, version name and version
        // code. Nulls are dropped and each value has its hyphens removed and is lowercased. The
        // values are then sorted and joined. For example, "A-b", "1.0" and "7" become "1.0", "7"
        // and "ab", which join to "1.07ab" before hashing.
        String[] strArr = {string, applicationId, versionName, versionCode};
        ArrayList arrayList2 = new ArrayList();
        for (int i2 = 0; i2 < 4; i2++) {
            String str4 = strArr[i2];
            if (str4 != null) {
                arrayList2.add(str4.replace("-", "").toLowerCase(Locale.US));
            }
        }
        Collections.sort(arrayList2);
        StringBuilder sb = new StringBuilder();
        int size2 = arrayList2.size();
        for (int i3 = 0; i3 < size2; i3++) {
            sb.append((String) arrayList2.get(i3));
        }
        String sb2 = sb.toString();
        // With no usable values the key is null rather than a hash of an empty string.
        String k = sb2.length() > 0 ? CommonHelpers.hash(sb2) : null;
        // The source code depends only on whether an install ID is already cached: 4 when one is,
        // 1 otherwise.
        int deliveryCode = SourceCodes.toValue(cachedFid2 != null ? 4 : 1);
        SettingsRequest settingsRequestData = new SettingsRequest(applicationId, deviceModel, str2, str3, core, k, versionName, versionCode, deliveryCode);
        SettingsController settingsDataFetcher = new SettingsController(context, settingsRequestData, executor, requestFactory, httpRequestFactory, settingsSpiCall, dataCollectionArbiter);
        CacheBehavior settingsTag = CacheBehavior.USE_CACHE;
        AtomicReference<TaskCompletionSource<SettingsData>> atomicReference = settingsDataFetcher.pendingSettings;
        AtomicReference<SettingsData> atomicReference2 = settingsDataFetcher.settings;
        SettingsData settingsFromCache;
        Task task;
        // The fast path needs both a stored instance identifier equal to the request's instanceId
        // and unexpired cached settings. It publishes them and completes without a network fetch.
        if (settingsDataFetcher.context.getSharedPreferences("com.google.firebase.crashlytics", 0).getString("existing_instance_identifier", "").equals(settingsDataFetcher.request.instanceId)
                && (settingsFromCache = settingsDataFetcher.loadCachedSettings(settingsTag)) != null) {
            atomicReference2.set(settingsFromCache);
            atomicReference.get().trySetResult(settingsFromCache);
            task = Tasks.forResult(null);
        } else {
            // When the fast path fails, even expired cached settings are published at once, so
            // readers have a value while the fetch is pending.
            SettingsData dataFromCache = settingsDataFetcher.loadCachedSettings(CacheBehavior.IGNORE_CACHE_EXPIRATION);
            if (dataFromCache != null) {
                atomicReference2.set(dataFromCache);
                atomicReference.get().trySetResult(dataFromCache);
            }
            DataCollectionGate dataCollectionGate = settingsDataFetcher.dataCollectionGate;
            Task task1 = dataCollectionGate.primarySource.getTask();
            Task task2;
            synchronized (dataCollectionGate.lock) {
                task2 = dataCollectionGate.secondarySource.getTask();
            }
            ExecutorService executorService = TaskUtils.EXECUTOR;
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // Both data-collection tasks continue into the same forwarder and completion source.
            // SettingsFetchTask runs only after that source succeeds.
            CompletionForwarder forwarder = new CompletionForwarder(taskCompletionSource);
            task1.continueWith(startupExecutor, forwarder);
            task2.continueWith(startupExecutor, forwarder);
            task = taskCompletionSource.getTask().onSuccessTask(startupExecutor, new SettingsFetchTask(settingsDataFetcher));
        }
        task.continueWith(startupExecutor, new StartupContinuation());
        BackgroundWorker backgroundWorker = crashlytics.backgroundWorker;
        CrashFileStore crashFileStore = crashlytics.fileStore;
        Context context2 = crashlytics.context;
        boolean requireBuildId;
        // requireBuildId defaults to true. A bool resource wins over a string resource of the same
        // name. parseBoolean yields true only for "true" in any case, so any other string turns
        // the requirement off.
        if (context2 != null) {
            Resources resources = context2.getResources();
            if (resources != null) {
                int d6 = CommonHelpers.getResourceId(context2, "com.crashlytics.RequireBuildId", "bool");
                if (d6 > 0) {
                    requireBuildId = resources.getBoolean(d6);
                } else {
                    int d7 = CommonHelpers.getResourceId(context2, "com.crashlytics.RequireBuildId", "string");
                    if (d7 > 0) {
                        requireBuildId = Boolean.parseBoolean(context2.getString(d7));
                    } else {
                        requireBuildId = true;
                    }
                }
            } else {
                requireBuildId = true;
            }
        } else {
            requireBuildId = true;
        }
        // A missing build ID stops initialization here, before any marker file or crash handler is
        // created.
        if (requireBuildId && TextUtils.isEmpty(appData.buildId)) {
            CrashLog.log("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
            return null;
        }
        new SessionIdGenerator(crashlytics.idProvider);
        // The session id is read from the static field right after the generator is created, and
        // every later step here uses this one value.
        String str5 = SessionIdGenerator.currentId;
        boolean accept;
        try {
            crashlytics.crashMarker = new MarkerFile("crash_marker", crashFileStore);
            crashlytics.initializationMarker = new MarkerFile("initialization_marker", crashFileStore);
            SessionMetadata creator = new SessionMetadata(str5, crashFileStore, backgroundWorker);
            SessionLogStore logStore = new SessionLogStore(crashFileStore);
            StackTraceTrimmer[] trimmers = {new RepeatTrimmer()};
            TrimmingStrategy trimmingStrategy = new TrimmingStrategy(trimmers);
            LazyProvider<RemoteConfigHook> remoteConfig = crashlytics.remoteConfigHolder.provider;
            RemoteConfigHandler remoteConfigHandler = new RemoteConfigHandler();
            ((OptionalProvider) remoteConfig).whenAvailable(remoteConfigHandler);
            ReportingCoordinator coordinator = ReportingCoordinator.create(crashlytics.context, crashlytics.idProvider, crashlytics.fileStore, appData, logStore, creator, trimmingStrategy, settingsDataFetcher, crashlytics.eventCounter, crashlytics.sessionSubscriber);
            crashlytics.controller = new CrashController(crashlytics.context, crashlytics.backgroundWorker, crashlytics.idProvider, crashlytics.dataCollectionGate, crashlytics.fileStore, crashlytics.crashMarker, appData, creator, logStore, coordinator, crashlytics.nativeComponent, crashlytics.eventLogger, crashlytics.sessionSubscriber);
            MarkerFile initializationMarker = crashlytics.initializationMarker;
            CrashFileStore markerStore = initializationMarker.fileStore;
            // The initialization marker's existence is sampled before the background marker check
            // is submitted, and this value alone decides the branch at the end.
            boolean markerExists = new File(markerStore.rootDir, initializationMarker.fileName).exists();
            Task markerTask = backgroundWorker.submit(new MarkerCheckCallable(crashlytics));
            try {
                // The marker check is awaited to keep the steps in order, but its result and any
                // failure are ignored.
                Boolean didCrash = (Boolean) TaskUtils.await(markerTask);
                Boolean.TRUE.equals(didCrash);
            } catch (Exception ignored) {
            }
            CrashController controller = crashlytics.controller;
            // The current default handler is captured before the replacement is installed and is
            // passed to the new CrashReportingHandler.
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            controller.backgroundWorker.submit(new SetFlagCallable(controller, str5));
            CrashListener crashListener = new CrashListener(controller);
            NativeComponentProxy crashlyticsSettingsWrapper = controller.nativeComponent;
            Thread.setDefaultUncaughtExceptionHandler(controller.uncaughtHandler = new CrashReportingHandler(crashListener, settingsDataFetcher, defaultHandler, crashlyticsSettingsWrapper));
            if (!markerExists) {
                accept = true;
            } else {
                boolean offline = false;
                // Offline is only detected when ACCESS_NETWORK_STATE is granted; without it the
                // device is treated as online. No active network, or one that is neither connected
                // nor connecting, counts as offline.
                if (context2.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context2.getSystemService("connectivity")).getActiveNetworkInfo();
                    offline = activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting();
                }
                if (offline) {
                    accept = true;
                } else {
                    CrashReportingInitJob fetchSettingsJob = new CrashReportingInitJob(crashlytics, settingsDataFetcher);
                    // This caller waits at most three seconds for the settings job. Interruption,
                    // failure and timeout are all swallowed, and accept becomes false in every
                    // such case.
                    Future<?> future = crashlytics.executor.submit(fetchSettingsJob);
                    try {
                        future.get(3L, TimeUnit.SECONDS);
                    } catch (InterruptedException | ExecutionException | TimeoutException unused2) {
                    }
                    accept = false;
                }
            }
        } catch (Exception e) {
            // Any setup failure clears the controller, so nothing later uses a half-built one, and
            // the startup callable receives false.
            crashlytics.controller = null;
            accept = false;
        }
        // The startup callable is scheduled on every path that reaches this point, with accept
        // carrying the branch outcome.
        Tasks.call(startupExecutor, new StartupCallable(accept, crashlytics, settingsDataFetcher));
        return new CrashlyticsInstance();
    }
}
