/*
 * Runs a background Eclipse job that writes the provider's cached metadata to its cache location
 * whenever the model is flagged dirty. Each run reschedules itself: after five minutes when no
 * metadata exists, after one minute when nothing changed, and after ten seconds following a
 * successful save. A failed write returns an error status and does not reschedule. Calling stop
 * makes shouldSchedule return false, so later schedule calls, including the job's own, are refused
 * and the loop ends.
 */
package de.dalrivex.erp.wb.metadata.io;

import de.dalrivex.erp.wb.metadata.MetadataProviderFactory;
import de.dalrivex.erp.wb.metadata.api.IMetadataProvider;
import de.dalrivex.erp.wb.metadata.internal.i18n.Messages;
import de.dalrivex.erp.wb.metadata.model.IMetadata;

import java.io.IOException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class SaveJob extends Job {

    /**
     * Starts true so the job can be scheduled; only stop clears it.
     */
    private boolean running = true;

    private IMetadataProvider metadataProvider;

    public SaveJob(IMetadataProvider metadataProvider) {
        super(Messages.savejob_title);
        this.metadataProvider = metadataProvider;
    }

    @Override
    protected IStatus run(IProgressMonitor monitor) {
        IMetadata cachedMetadata = metadataProvider.getCachedMetadata();
        if (cachedMetadata == null) {
            // no metadata available
            MetadataProviderFactory.logWarning(Messages.savejob_warning);
            schedule(300000);
            return Status.OK_STATUS;
        }
        if (!cachedMetadata.isDirty()) {
            // no changes
            schedule(60000);
            return Status.OK_STATUS;
        }
        MetadataFileIO fileIO = new MetadataFileIO();
        try {
            // Cleared before saving, so changes made during the write mark the model dirty again
            // and get saved next round; a failed write marks it dirty again.
            cachedMetadata.setDirty(false);
            fileIO.saveMetadataToFile(metadataProvider.getMetadataLocation(), metadataProvider.getCachedMetadata());
        } catch (IOException e) {
            // Restores the flag so the unsaved changes are tried again on a later run.
            cachedMetadata.setDirty(true);
            MetadataProviderFactory.logError(e.getMessage(), e);
            return new Status(IStatus.ERROR, MetadataProviderFactory.getPluginId(), e.getMessage());
        }

        schedule(10000);

        return Status.OK_STATUS;
    }

    @Override
    public boolean shouldSchedule() {
        return running;
    }

    public void stop() {
        running = false;
    }

}
