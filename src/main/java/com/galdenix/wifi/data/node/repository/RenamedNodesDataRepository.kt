/*
 * Fetches remote nodes, maps the ones with a nickname to renamed-node domain models, and reports
 * how many were left out.
 */
package com.galdenix.wifi.data.node.repository

import app.node.domain.RenamedNodesResultDomainModel
import app.node.mapper2.NodeToDomainMapper
import nodedatasource.NodeDataSource as NodeDataSource2
import repository.RenamedNodesRepository

class RenamedNodesDataRepository(
    private val nodeRemoteSource: NodeDataSource2,
    private val nodeDataToRenamedNodeDomainMapper: NodeToDomainMapper
) : RenamedNodesRepository {

    override suspend fun getRenamedNodes(): RenamedNodesResultDomainModel {
        val nodes = nodeRemoteSource.getRemoteNodes()
        // Only nodes with a non-blank nickname count as renamed
        val renamedNodes = nodes.filter {
            it.nickname.isNotBlank()
        }.map {
            nodeDataToRenamedNodeDomainMapper.toDomain(it)
        }
        // This is the full count minus the kept count: 5 fetched with 2 named gives 3, and it is
        // zero when every node is named.
        val omittedNodesCount = nodes.size - renamedNodes.size
        return RenamedNodesResultDomainModel(
            renamedNodes = renamedNodes,
            notRenamedNodesCount = omittedNodesCount
        )
    }
}
