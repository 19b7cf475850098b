package com.google.mlkit.vision.text;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.text.RecognizedText;
import app.text.TextBlock;
import app.text.TextLine;
import tasks.TaskSource;

// Stand-in for ML Kit's TextRecognizer, the client TextRecognition gives. ML Kit is served only
// from Google's Maven, so the recognition is handed on to Debian's Tesseract OCR
// (`tesseract <image file> stdout`), on a thread of its own as the real client completes later:
// its paragraphs (split by blank lines) are the text blocks, their lines the lines. Without
// tesseract, or when it fails, process fails with UNAVAILABLE (14) as the real client does when
// its model cannot be loaded.
public final class TextRecognizer {
    TextRecognizer() {
    }

    public TaskSource<RecognizedText> process(final InputImage image) {
        final TaskSource<RecognizedText> task = new TaskSource<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Process tesseract = new ProcessBuilder("tesseract", image.path, "stdout")
                            .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                    String out = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                    if (tesseract.waitFor() != 0) {
                        throw new IOException("tesseract exited with " + tesseract.exitValue());
                    }
                    List<TextBlock> blocks = new ArrayList<>();
                    for (String paragraph : out.replace("\f", "").split("\n\\s*\n")) {
                        List<TextLine> lines = new ArrayList<>();
                        for (String line : paragraph.split("\n")) {
                            if (!line.trim().isEmpty()) {
                                lines.add(new TextLine(line));
                            }
                        }
                        if (!lines.isEmpty()) {
                            blocks.add(new TextBlock(lines));
                        }
                    }
                    task.setResult(new RecognizedText(blocks));
                } catch (IOException | InterruptedException e) {
                    task.setException(new MlKitException("Waiting for the text recognition model to be downloaded. Please wait.", 14));
                }
            }
        }, "text-recognition").start();
        return task;
    }
}
