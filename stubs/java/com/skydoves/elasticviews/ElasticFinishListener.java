package com.skydoves.elasticviews;

/** Stand-in for the elasticviews library's callback at the end of a press animation. */
public interface ElasticFinishListener {
    void onFinished();
}
