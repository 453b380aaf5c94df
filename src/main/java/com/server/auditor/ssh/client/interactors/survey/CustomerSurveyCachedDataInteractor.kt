package com.server.auditor.ssh.client.interactors.survey

/**
 * What the device keeps towards the customer survey until it is answered or dismissed: the count of
 * connected sessions that brings the survey up (SurveyInteractor).
 */
class CustomerSurveyCachedDataInteractor(private val surveyInteractor: SurveyInteractor) {

    fun clearCachedData() = surveyInteractor.reset()
}
