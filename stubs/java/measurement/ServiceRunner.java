// Stand-in for Google Analytics for Firebase's job-service host (the Play services host is absent
// here): runs a scheduled job.
package measurement;

import android.app.job.JobParameters;

public interface ServiceRunner {
    void runJob(JobParameters parameters);
}
