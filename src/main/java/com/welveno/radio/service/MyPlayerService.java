/*
 * A player service that adds nothing to PlayerService except its PersistenceId value.
 */
package com.welveno.radio.service;

import snow.player.PlayerService;

import snow.player.annotation.PersistenceId;

@PersistenceId("MyPlayerService")
public final class MyPlayerService extends PlayerService{}
