package com.welveno.radio.service;

import snow.player.PlayerService;

import meta.ServiceName;

/**
 * Adds nothing to PlayerService. It exists to carry the service name annotation.
 */
@ServiceName("MyPlayerService")
public final class MyPlayerService extends PlayerService{}
