/*
 * Holds one eagerly created instance that gathers the HTTP client and twelve manager singletons,
 * then starts and stops them as a group. Callers run init for a full startup: it gives the server
 * address and database name to the HTTP client, then calls start. Start configures logging,
 * initializes GlobalDbHelper with the context, and calls init(context) on each manager. Stop shuts
 * the HTTP client down first and then destroys every manager. The getters hand out the shared
 * manager instances.
 */
package com.sdk.facade;

import android.content.Context;

import com.sdk.helper.GlobalDbHelper;
import com.sdk.http.HttpClient;
import com.sdk.manager.CheckinManager;
import com.sdk.manager.CounterManager;
import com.sdk.manager.CustomerManager;
import com.sdk.manager.DataManager;
import com.sdk.manager.FileManager;
import com.sdk.manager.HomeManager;
import com.sdk.manager.IMManager;
import com.sdk.manager.LicenseManager;
import com.sdk.manager.LoginManager;
import com.sdk.manager.ResourceManager;
import com.sdk.manager.UpdateManager;
import com.sdk.manager.UserManager;
import com.sdk.manager.impl.CheckinManagerImpl;
import com.sdk.manager.impl.CounterManagerImpl;
import com.sdk.manager.impl.CustomerManagerImpl;
import com.sdk.manager.impl.DataManagerImpl;
import com.sdk.manager.impl.FileManagerImpl;
import com.sdk.manager.impl.HomeManagerImpl;
import com.sdk.manager.impl.IMManagerImpl;
import com.sdk.manager.impl.LicenseManagerImpl;
import com.sdk.manager.impl.LoginManagerImpl;
import com.sdk.manager.impl.ResourceManagerImpl;
import com.sdk.manager.impl.UpdateManagerImpl;
import com.sdk.manager.impl.UserManagerImpl;
import com.sdk.utils.LogUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoreService {
    private static final Logger logger = LoggerFactory.getLogger(CoreService.class);

    /**
     * Built when the class loads, so the constructor runs once and every manager field is filled
     * before getInstance can return.
     */
    private static CoreService instance = new CoreService();
    /**
     * Null until init or start stores it. That stored value is what initComponents passes to each
     * manager.
     */
    private Context context;

    private HttpClient httpClient;

    private LoginManager loginManager;
    private UserManager userManager;
    private HomeManager homeManager;

    private ResourceManager resourceManager;
    private DataManager dataManager;

    private CustomerManager customerManager;

    private UpdateManager updateManager;
    private FileManager fileManager;
    private LicenseManager licenseManager;

    private CounterManager counterManager;
    private CheckinManager checkinManager;
    private IMManager imManager;

    public static CoreService getInstance() { return instance; }

    /**
     * Only collects existing singletons and initializes none of them. The managers therefore have
     * no context until init or start runs.
     */
    private CoreService() {
        httpClient = HttpClient.getInstance();

        loginManager = LoginManagerImpl.getInstance();
        userManager = UserManagerImpl.getInstance();
        homeManager = HomeManagerImpl.getInstance();

        resourceManager = ResourceManagerImpl.getInstance();
        dataManager = DataManagerImpl.getInstance();

        customerManager = CustomerManagerImpl.getInstance();

        updateManager = UpdateManagerImpl.getInstance();
        fileManager = FileManagerImpl.getInstance();
        licenseManager = LicenseManagerImpl.getInstance();

        counterManager = CounterManagerImpl.getInstance();
        checkinManager = CheckinManagerImpl.getInstance();
        imManager = IMManagerImpl.getInstance();
    }

    /**
     * servIP and servPort go only to the HTTP client. Calling start directly skips this HTTP
     * setup, so init is the entry point when the client must know its server.
     */
    public void init(Context context, String dbname, String servIP, int servPort) {
        this.context = context;
        // init HTTP client
        httpClient.init(this.context, servIP, servPort, dbname);

        // Start Interface Service
        start(context, dbname);
    }

    /**
     * LogUtil.configure runs before the first debug line so that line uses the configured logging.
     * GlobalDbHelper is initialized before any manager's init is called.
     */
    public void start(Context context, String dbname){
        // Configure logger configurations
        LogUtil.configure();

        logger.debug("CoreService creating...");
        this.context = context;
        GlobalDbHelper.getInstance().init(this.context);
        initComponents(dbname);
    }

    /**
     * Every manager gets the same context, in the order the fields are declared.
     */
    private void initComponents(String dbname){
        logger.debug("CoreService starting...");
        loginManager.init(context);
        userManager.init(context);
        homeManager.init(context);

        resourceManager.init(context);
        dataManager.init(context);

        customerManager.init(context);

        updateManager.init(context);
        fileManager.init(context);
        licenseManager.init(context);

        counterManager.init(context);
        checkinManager.init(context);
        imManager.init(context);
    }

    /**
     * Releases the HTTP client first, then destroys the managers in the same order they were
     * initialized.
     */
    public void stop(){
        logger.debug("CoreService destroy...");
        httpClient.onDestroy();

        loginManager.destroy();
        userManager.destroy();
        homeManager.destroy();

        resourceManager.destroy();
        dataManager.destroy();

        customerManager.destroy();

        updateManager.destroy();
        fileManager.destroy();
        licenseManager.destroy();

        counterManager.destroy();
        checkinManager.destroy();
        imManager.destroy();
    }

    /**
     * Each getter returns the instance fixed in the constructor, so repeated calls give the same
     * object.
     */
    public LoginManager getLoginManager() {
        return loginManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public HomeManager getHomeManager() {
        return homeManager;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public CustomerManager getCustomerManager() {
        return customerManager;
    }

    public UpdateManager getUpdateManager() {
        return updateManager;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public LicenseManager getLicenseManager() {
        return licenseManager;
    }

    public CounterManager getCounterManager() {
        return counterManager;
    }

    public CheckinManager getCheckinManager() {
        return checkinManager;
    }

    public IMManager getImManager() {
        return imManager;
    }
}
