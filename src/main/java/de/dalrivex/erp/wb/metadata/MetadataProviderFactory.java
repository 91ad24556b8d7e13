package de.dalrivex.erp.wb.metadata;

import de.dalrivex.erp.wb.metadata.api.IMetadataProvider;
import de.dalrivex.erp.wb.metadata.api.IMetadataRefreshListener;
import de.dalrivex.erp.wb.metadata.io.SaveJob;
import de.dalrivex.erp.wb.metadata.model.IMetadata;
import de.dalrivex.tools.connector.edp.exceptions.ConnectionException;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.osgi.framework.BundleContext;

/**
 * The Factory of the metadata providers.
 *         MetadataProviderFactory is a singleton and shuld be accessed via
 *         getDefault();
 */
public class MetadataProviderFactory extends Plugin {

	private static final String EXTENSION_POINT_PROVIDER = "de.dalrivex.erp.wb.metadata.provider"; //$NON-NLS-1$
	private static final String EXTENSION_POINT_PROVIDER_ATTR_CLASS = "clazz"; //$NON-NLS-1$
	/**
	 * Set by the constructor; getDefault returns null until the framework has created the
	 * activator.
	 */
	private static MetadataProviderFactory plugin;
	/**
	 * Holds one job per registered provider, in registration order, so stop can halt them all.
	 */
	private List<SaveJob> saveJobs = new ArrayList<>();
	private BundleContext context;

	public MetadataProviderFactory() {
		super();
		plugin = this;
	}

	private final List<IMetadataProvider> providers = new ArrayList<>();

	BundleContext getContext() {
		return context;
	}

	public static MetadataProviderFactory getDefault() {
	 return plugin;
	}

	public static String getPluginId() {
		// Throws NullPointerException if called before the constructor has set the singleton.
		return getDefault().getBundle().getSymbolicName();
	}

	@Override
	public void start(BundleContext pContext) throws Exception {
		super.start(pContext);
		// Providers are loaded before the context is stored, so getContext returns null while they
		// initialise.
		retrieveRegisteredMetadataProviders();
		context = pContext;
	}

	private void addProvider(IMetadataProvider provider) {
		providers.add(provider);

		SaveJob saveJob = new SaveJob(provider);
		saveJob.setSystem(true);
		saveJob.setPriority(Job.DECORATE);
		saveJob.setUser(false);
		// The first run is delayed 30000 ms (30 seconds); DECORATE gives it low priority, and as a
		// system job it is hidden from the user.
		saveJob.schedule(30000);
		saveJobs.add(saveJob);
	}

	private void retrieveRegisteredMetadataProviders() {
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(EXTENSION_POINT_PROVIDER);
		for (IExtension extension : extensionPoint.getExtensions()) {
			for (IConfigurationElement configElem : extension.getConfigurationElements()) {
				try {
					Object object = configElem.createExecutableExtension(EXTENSION_POINT_PROVIDER_ATTR_CLASS);
					// Contributed objects that do not implement IMetadataProvider are dropped
					// without logging.
					if (object instanceof IMetadataProvider) {
						IMetadataProvider provider = (IMetadataProvider) object;
						// The cache refresh is requested before addProvider, so before the
						// provider's save job is scheduled.
						provider.requestRefreshFromCache();
						addProvider(provider);
					}

				} catch (CoreException e) {
					logError(e.getMessage(), e);
					// Leaves only the inner loop: the remaining elements of this extension are
					// skipped, but later extensions are still processed.
					break;
				}
			}
		}
	}

	@Override
	public void stop(BundleContext pContext) throws Exception {
		// Cleared before the jobs are stopped, so getContext returns null during shutdown.
		context = null;
		for (SaveJob saveJob : saveJobs) {
			saveJob.stop();
		}
		super.stop(pContext);
	}

	public IMetadataProvider getMetaDataProvider() {
		// With several providers registered, only the first in extension-registry order is ever
		// returned.
		if (providers.size() > 0) {
			return providers.get(0);
		}
		// A fresh no-op provider is built on each call; it returns null metadata and location and
		// never registers listeners.
		return new IMetadataProvider() {

			@Override
			public void registerRefreshListener(IMetadataRefreshListener listener) {

			}

			@Override
			public IMetadata getCachedMetadata() {
				return null;
			}

			@Override
			public void removeRefreshListener(IMetadataRefreshListener listener) {

			}

			@Override
			public void requestRefreshFromCache() {

			}

			@Override
			public void requestRefreshFromServer() throws ConnectionException {

			}

			@Override
			public boolean isRegistered(IMetadataRefreshListener listener) {
				return false;
			}

			@Override
			public String getMetadataLocation() {
				return null;
			}
		};
	}

	/**
	 * Log an error to the bundle logger.
	 * @param pMessage the message to log
	 */
	public static void logError(String pMessage) {
		// The status text is the bundle version, a comma and then the message.
		final IStatus status = new Status(IStatus.ERROR, getDefault().getBundle().getSymbolicName(),
				(getDefault().getBundle().getVersion() + ", " + pMessage));
		getDefault().getLog().log(status);
	}

	/**
	 * Log an error to the bundle logger.
	 * @param pMessage the message to log
	 * @param pException the exception to log
	 */
	public static void logError(String pMessage, Throwable pException) {
		final IStatus status = new Status(IStatus.ERROR, getDefault().getBundle().getSymbolicName(),
				(getDefault().getBundle().getVersion() + ", " + pMessage), pException);
		getDefault().getLog().log(status);
	}

	/**
	 * Log an info to the bundle logger.
	 * @param pMessage the message to log
	 */
	public static void logInfo(String pMessage) {
		final IStatus status = new Status(IStatus.INFO, getDefault().getBundle().getSymbolicName(),
				(getDefault().getBundle().getVersion() + ", " + pMessage));
		getDefault().getLog().log(status);
	}

	/**
	 * Log a warning to the bundle logger.
	 * @param pMessage the message to log
	 */
	public static void logWarning(String pMessage) {
		final IStatus status = new Status(IStatus.WARNING, getDefault().getBundle().getSymbolicName(),
				(getDefault().getBundle().getVersion() + ", " + pMessage));
		getDefault().getLog().log(status);
	}
}
