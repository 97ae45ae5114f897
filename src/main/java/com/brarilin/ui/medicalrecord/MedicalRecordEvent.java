package com.brarilin.ui.medicalrecord;

/**
 * Posted when the photo upload screen closes, so a shown self-uploaded record reloads.
 */
public class MedicalRecordEvent {
}
