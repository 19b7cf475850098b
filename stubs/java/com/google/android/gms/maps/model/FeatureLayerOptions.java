// Stand-in for Google Maps' FeatureLayerOptions: the feature type and dataset id of a layer.
package com.google.android.gms.maps.model;

public final class FeatureLayerOptions {
    public final String featureType;
    public final String datasetId;

    public FeatureLayerOptions(String featureType, String datasetId) {
        this.featureType = featureType;
        this.datasetId = datasetId;
    }
}
