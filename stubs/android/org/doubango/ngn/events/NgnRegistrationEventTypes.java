// Stand-in for the doubango SIP/video call stack (not served by any registry): steps of registering with the SIP server.
package org.doubango.ngn.events;

public enum NgnRegistrationEventTypes {
    REGISTRATION_INPROGRESS,
    REGISTRATION_OK,
    REGISTRATION_NOK,
    UNREGISTRATION_INPROGRESS,
    UNREGISTRATION_OK,
    UNREGISTRATION_NOK
}
