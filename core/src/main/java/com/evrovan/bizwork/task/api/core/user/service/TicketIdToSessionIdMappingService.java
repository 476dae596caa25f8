package com.evrovan.bizwork.task.api.core.user.service;

/**
 * Pairs a ticket id with a session id: record stores, retrive reads, destroy removes the pairing.
 */
public interface TicketIdToSessionIdMappingService {

	public void recordSessionIdByTicketId(String ticketId, String sessionId);

	public String retriveSessionIdByTicketId(String ticketId);

	public void destroySessionIdByTicketId(String ticketId);
}
