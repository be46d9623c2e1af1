package com.evdanix.recruit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Posted when a search is started again from the search screen, so an open result screen closes.
 */
public class SearchFinishEvent {
}
