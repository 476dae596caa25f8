/*
 * Registered as a Spring bean through @Service and implements TicketIdToSessionIdMappingService,
 * so it can be injected where that interface is needed.
 */
package com.evrovan.bizwork.task.api.core.user.service.impl;

import com.evrovan.bizwork.task.api.core.user.service.TicketIdToSessionIdMappingService;

import org.springframework.stereotype.Service;

@Service
public class TicketIdToSessionIdMappingServiceImpl implements TicketIdToSessionIdMappingService {

    // The ticketId -> sessionId mapping is not stored; all methods are no-ops.
    @Override
    public void recordSessionIdByTicketId(String ticketId,String sessionId) {
    }
    @Override
    public String retriveSessionIdByTicketId(String ticketId) {
        // Callers get null for every ticket, even one just passed to recordSessionIdByTicketId.
        return null;
    }
    @Override
    public void destroySessionIdByTicketId(String ticketId) {
    }
}
