package upload;

// Stand-in for Firebase datatransport's WorkInitializer: it schedules pending uploads at start.
public class UploadInitializer {
}
