package analyzer;

import androidx.camera.core.ImageProxy;

import model.AnalysisResult;

/**
 * Analyzes one camera frame and reports the outcome to the callback.
 */
public interface ImageAnalyzer {
    void analyze(ImageProxy image, AnalyzerCallback callback);

    interface AnalyzerCallback {
        void onSuccess(AnalysisResult result);

        void onFailure(Throwable e);
    }
}
