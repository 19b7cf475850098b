package upload;

// Stand-in for Firebase datatransport's Uploader: it sends stored events.
public class EventUploader {
}
