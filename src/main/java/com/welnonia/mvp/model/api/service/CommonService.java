/*
 * Service interface that declares no endpoints, constants or methods.
 */
package com.welnonia.mvp.model.api.service;

public interface CommonService {
}
